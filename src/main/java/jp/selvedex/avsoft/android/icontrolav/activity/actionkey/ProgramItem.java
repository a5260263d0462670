/*
 * A ClickButton for the PROGRAM layout whose getState returns stateC() of the checker activity's
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * PROGRAM　ボタンの設定。
 */
final class ProgramItem extends ClickButton {
	ProgramItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutProgram);
		// getState reads this checker activity, not the one handed to the base class.
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		return activity.getSelectedFace().stateC();
	}
}
