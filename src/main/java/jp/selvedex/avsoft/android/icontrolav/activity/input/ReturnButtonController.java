/*
 * Return button shown only when the base item is visible, the device is ready and the current
 * input has a return key; a click performs return.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 戻るコントローラー
 */
final class ReturnButtonController extends AbstractInputControlItem {
	final InputControlActivity activity;

	ReturnButtonController(InputControlActivity activity, InputControlActivity owner) {
		super(activity, R.id.LayoutButtonReturn, R.id.ButtonReturn, R.id.ImageViewReturn);

		// The owner, not the first argument, is used for the return key check and for
		// performReturn.
		this.activity = owner;
	}

	@Override
	final boolean isVisible() {
		return super.isVisible()
		&& InputControlActivity.getDeviceState().isReady()
		&& InputControlActivity.getCurrentInputProperty(activity).returnKey;
	}

	@Override
	final void onButtonClicked() {
		InputControlActivity.performReturn(activity);
	}
}
