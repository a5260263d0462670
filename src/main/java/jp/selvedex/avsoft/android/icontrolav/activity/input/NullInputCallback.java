/*
 * Null object: both checks report false, so an item built with it is never active, and press and
 * release do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;

/**
 * null オブジェクト
 */
final class NullInputCallback implements InputCallback {
	final ControlItemBuilder builder;

	NullInputCallback(ControlItemBuilder target) {
		builder = target;
	}

	@Override
	public final boolean check(boolean setVisible) {
		return false;
	}

	@Override
	public final void onPress() {
	}

	@Override
	public final void onRelease() {
	}

	@Override
	public final boolean check(PlayKeys input) {
		return false;
	}
}
