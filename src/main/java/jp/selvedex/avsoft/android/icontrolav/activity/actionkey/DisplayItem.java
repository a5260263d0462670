/*
 * A ClickButton for the DISPLAY layout whose getState returns stateB() of the checker activity's
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * DISPLAY ボタンの設定。
 */
final class DisplayItem extends ClickButton {
	DisplayItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutDisplay);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// The face is read at call time rather than cached at construction.
		return activity.getSelectedFace().stateB();
	}
}
