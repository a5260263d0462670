/*
 * Toggle that passes its state check through unchanged, is active when the input has a play key
 * and toggles the play view on release; pressing does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * トグルのコールバック
 */
final class ToggleCallback implements InputCallback {
	final InputControlPlayView playView;

	ToggleCallback(InputControlPlayView playView) {
		this.playView = playView;
	}

	@Override
	public final boolean check(boolean value) { return value; }

	@Override
	public final void onPress() {
	}

	@Override
	public final void onRelease() {
		playView.toggle();
	}

	@Override
	public final boolean check(PlayKeys input) {
		return input.play;
	}
}
