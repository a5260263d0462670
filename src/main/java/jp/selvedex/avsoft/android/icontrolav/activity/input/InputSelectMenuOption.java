/*
 * Source option that opens the input control screen and reloads the activity status whenever it is
 * shown or hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputSelectMenuOption extends InputController {

	final InputSelectActivity activity;

	InputSelectMenuOption(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	/** Always enabled on this model, otherwise only for the current input. */
	@Override
	public final boolean isEnabled() {
		// The model check comes first, so on Fy13Avr the current-input lookup is skipped.
		return InputSelectActivity.commandManager().isCurrentCommand(Fy13Avr.class) ? true
				: equals(InputSelectActivity.findInputController(activity, activity.getCurrentInputInfo()));
	}

	@Override
	public final void onSelected() {
		InputSelectActivity.openInputControl(activity);
	}

	@Override
	final void onShow() {
		// Show and hide both call reloadStatus, so the status is reread on either change.
		activity.reloadStatus();
	}

	@Override
	final void onHide() {
		activity.reloadStatus();
	}
}
