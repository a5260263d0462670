/*
 * Toggle whose state check is inverted (true gives false), active when the input has a play key,
 * and which toggles the inverted state on release.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * トグルのコールバック
 */
final class InvertedToggleCallback implements InputCallback {
	final InputControlPlayView playView;

	InvertedToggleCallback(InputControlPlayView playView) {
		this.playView = playView;
	}

	@Override
	public final boolean check(boolean value) { return !value; }

	@Override
	public final void onPress() {
	}

	@Override
	public final void onRelease() {
		// When driven by the touch listener, this also runs on a cancelled touch.
		playView.toggleInverted();
	}

	@Override
	public final boolean check(PlayKeys input) {
		return input.play;
	}
}
