/*
 * A ClickButton for the multiplex layout that reports slotV() of the face selected in the checker
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * マルチプレックスの設定。
 */
final class MpxItem extends ClickButton {
	MpxItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutMpx);
		// State lookups use checker; the activity argument only supplies the base class.
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		return activity.getSelectedFace().slotV();
	}
}
