/*
 * Source option that opens the input control screen and tells the activity its zone status changed
 * whenever it is shown or hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputSelectFxOption extends InputController {

	final InputSelectActivity activity;

	InputSelectFxOption(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	/** Enabled only while this option belongs to the current input. */
	@Override
	public final boolean isEnabled() {
		// equals compares this option with the controller the activity finds for its current input
		// info.
		return equals(InputSelectActivity.findInputController(activity, activity.getCurrentInputInfo()));
	}

	@Override
	public final void onSelected() {
		InputSelectActivity.openInputControl(activity);
	}

	@Override
	final void onShow() {
		// Show and hide call the same handler, so the activity updates on either change.
		activity.onZoneStatusChanged();
	}

	@Override
	final void onHide() {
		activity.onZoneStatusChanged();
	}
}
