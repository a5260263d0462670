package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

/**
 * Always enabled. Selecting it hands over to InputSelectActivity.onOptionSelected.
 */
final class InputSelectToggleOptionA extends InputController {

	final InputSelectActivity activity;

	InputSelectToggleOptionA(InputSelectActivity activity, InputSource source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final void onSelected() {
		InputSelectActivity.onOptionSelected(activity);
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}
}
