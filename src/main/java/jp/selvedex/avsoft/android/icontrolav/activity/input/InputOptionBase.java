package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

/**
 * Defaults are not available, enabled, not selectable and not locked. Support depends only on the
 * input's stop key flag, and subclasses override what they change.
 */
class InputOptionBase extends LocalInputController {
	final InputControlPlayView owner;

	InputOptionBase(InputControlPlayView play, SourceType source) {
		super(source);
		owner = play;
	}

	boolean showsTime() {
		return false;
	}

	boolean isSupported(PlayKeys input) {
		return input.stop;
	}
	
	boolean isEnabledFor(InputControlStatus input) {
		return true;
	}

	boolean isSelectable() {
		return false;
	}

	boolean isLocked() {
		return false;
	}
}
