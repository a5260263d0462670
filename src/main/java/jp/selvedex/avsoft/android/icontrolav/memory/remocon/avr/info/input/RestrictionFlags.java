package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class RestrictionFlags extends Restrictions {

    /**
     * All flags false; used by SourceInfoOption.DEFAULT.
     */
    static final RestrictionFlags DEFAULT = new RestrictionFlags();

    RestrictionFlags() {
        this(false, false, false, false, false, false);
    }

    RestrictionFlags(boolean shownOnlyInSelected, boolean albumArtOnPlay,
                     boolean hiddenOnDemo, boolean unselectable,
                     boolean uneditable, boolean prohibitDisplayFormat) {
        super(shownOnlyInSelected, albumArtOnPlay, hiddenOnDemo,
                unselectable,
                uneditable,
                prohibitDisplayFormat);
    }

    /**
     * Returns true whatever flag values were passed to the constructor.
     */
    @Override
    public final boolean isUnrestricted() {
        return true;
    }
}
