/*
 * A ClickButton for the Clear layout that reports stateD() of the face selected in the checker
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Clear ボタンの設定。
 */
final class ClearItem extends ClickButton {
	ClearItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutClear);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// Evaluated per call, so selecting another face changes what is returned.
		return activity.getSelectedFace().stateD();
	}
}
