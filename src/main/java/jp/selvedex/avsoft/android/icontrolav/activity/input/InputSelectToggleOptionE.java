/*
 * Source option that is always enabled and opens the input control screen when selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputSelectToggleOptionE extends InputController {

	final InputSelectActivity activity;

	InputSelectToggleOptionE(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final void onSelected() {
		InputSelectActivity.openInputControl(activity);
	}

	@Override
	public final boolean isEnabled() {
		// Returns true whatever the connection or receiver state, unlike options that check the
		// current input.
		return true;
	}
}
