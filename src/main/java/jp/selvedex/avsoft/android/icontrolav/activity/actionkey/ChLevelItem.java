/*
 * A ClickButton for the channel-level layout whose state is slotU() of the selected face in the
 * checker activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * チャンネルレベルの設定。
 */
final class ChLevelItem extends ClickButton {
	ChLevelItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutChLevel);
		// Only this checker is consulted when getState runs; the first argument only feeds the
		// base.
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		return activity.getSelectedFace().slotU();
	}
}
