package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

/**
 * Defaults are not available, enabled, not active and not selected. Support depends only on the
 * input's optionSupported flag, and subclasses override what they change.
 */
class InputOptionBase extends LocalInputController {
	final InputControlPlayView owner;

	InputOptionBase(InputControlPlayView play, SourceType source) {
		super(source);
		owner = play;
	}

	boolean isAvailable() {
		return false;
	}

	boolean isSupported(InputInfo input) {
		return input.optionSupported;
	}
	
	boolean isEnabled(InputControlStatus input) {
		return true;
	}

	boolean isActive() {
		return false;
	}

	boolean isSelected() {
		return false;
	}
}
