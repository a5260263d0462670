/*
 * Restrictions built from the six source-option flags; isUnrestricted ignores shownOnlyInSelected,
 * albumArtOnPlay and prohibitDisplayFormat.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class RestrictionFlags extends Restrictions {

    /**
     * All flags false, so isUnrestricted is true; used by SourceInfoOption.DEFAULT.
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
     * True only when none of hiddenOnDemo, unselectable and uneditable was passed as true.
     */
    @Override
    public final boolean isUnrestricted() {
        return !hiddenOnDemo && !unselectable && !uneditable;
    }
}
