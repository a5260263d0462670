/*
 * A ClickButton for the audio-parameter layout whose state is whatever slotE() returns on the
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * オーディオパラメータの設定。
 */
final class AudioParameterItem extends ClickButton {
	AudioParameterItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutAudioPalameter);
		// getState reads from this checker activity, not from the one passed to the base class.
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		return activity.getSelectedFace().slotE();
	}
}
