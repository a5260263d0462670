/*
 * Lets the play view's current control decide whether the item is active, and hands the action to
 * the play view when the touch ends; pressing does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * 委譲先コントロールに入力通過可否を委譲するコールバック
 */
final class ControlDelegateCallback implements InputCallback {
	final InputControlPlayView playView;

	ControlDelegateCallback(InputControlPlayView playView) {
		this.playView = playView;
	}

	@Override
	public final boolean check(boolean value) { return true; }

	@Override
	public final void onPress() {
	}

	@Override
	public final void onRelease() {
		playView.onControlDelegate();
	}

	@Override
	public final boolean check(PlayKeys input) {
		// Active exactly when the current control supports the given play keys.
		return playView.getCurrentControl().isSupported(input);
	}
}
