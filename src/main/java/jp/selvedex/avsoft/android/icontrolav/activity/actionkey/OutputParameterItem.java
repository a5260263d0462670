/*
 * A ClickButton for the output-parameter layout whose state is slotT() of the checker activity's
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 出力パラメータの設定。
 */
final class OutputParameterItem extends ClickButton {
	OutputParameterItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutOutputPalameter);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// Re-read on every call, so it always matches the face selected at that moment.
		return activity.getSelectedFace().slotT();
	}
}
