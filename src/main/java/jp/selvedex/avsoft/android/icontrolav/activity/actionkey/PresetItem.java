/*
 * A ClickButton for the PRESET layout that reports stateF() of the face selected in the checker
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * PRESET ボタンの設定。
 */
final class PresetItem extends ClickButton {
	PresetItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutPreset);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// The selected face is fetched each call, so the state follows selection changes.
		return activity.getSelectedFace().stateF();
	}
}
