/*
 * A ClickButton for the AV Adjust layout that reports stateH() of the face currently selected in
 * the checker activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * AV Adjust ボタンの設定。
 */
final class AvAdjustItem extends ClickButton {
	AvAdjustItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutAvAdjust);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// The face is looked up on every call, so the result follows face changes.
		return activity.getSelectedFace().stateH();
	}
}
