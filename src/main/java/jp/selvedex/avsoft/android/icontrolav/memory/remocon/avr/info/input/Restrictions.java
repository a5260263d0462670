/*
 * Holds six display and editing flags, fixed at construction. FunctionFlags extends this class and
 * passes these six up through the constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

/**
 * The flags an input's "flags" array sets, each true when its string is listed.
 */
public class Restrictions {
	public final boolean shownOnlyInSelected;
	public final boolean albumArtOnPlay;
	public final boolean hiddenOnDemo;
	public final boolean unselectable;
	public final boolean uneditable;
	public final boolean prohibitDisplayFormat;

	Restrictions(boolean shownOnlyInSelected, boolean albumArtOnPlay, boolean hiddenOnDemo,
			boolean unselectable, boolean uneditable, boolean prohibitDisplayFormat) {
		this.shownOnlyInSelected = shownOnlyInSelected;
		this.albumArtOnPlay = albumArtOnPlay;
		this.hiddenOnDemo = hiddenOnDemo;
		this.unselectable = unselectable;
		this.uneditable = uneditable;
		this.prohibitDisplayFormat = prohibitDisplayFormat;
	}

	/**
	 * Returns false for this class and for FunctionFlags, which leaves it as is.
	 */
	public boolean isUnrestricted() {
		return false;
	}
}
