/*
 * Option that shows time, is selectable and is enabled only while the input control page reports
 * playing; support by stop key and no lock come from the base.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PrimaryInputOption extends InputOptionBase {
	final InputControlPlayView playView;

	/**
	 * play becomes the base owner, while playView is stored separately.
	 */
	PrimaryInputOption(InputControlPlayView play, InputControlPlayView playView, SourceType source) {
		super(play, source);
		this.playView = playView;
	}

	@Override
	final boolean showsTime() {
		return true;
	}

	@Override
	final boolean isEnabledFor(InputControlStatus input) {
		return input.getPageInfo().isPlaying();
	}

	@Override
	final boolean isSelectable() { return true; }
}
