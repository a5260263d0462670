package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * The view ids of one setting row: the row itself, its mask (0 for none), its title and the
 * container that takes the row's radio group.
 */
final class RowViewIds {
	final int rowId;
	final int overlayId;
	final int titleId;
	final int optionsId;

	RowViewIds(int rowId, int overlayId, int titleId, int optionsId) {
		this.rowId = rowId;
		this.overlayId = overlayId;
		this.titleId = titleId;
		this.optionsId = optionsId;
	}
}
