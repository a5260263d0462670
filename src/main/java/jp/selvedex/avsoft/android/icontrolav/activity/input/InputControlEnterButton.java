/*
 * Enter button item tied to its layout, button and image view ids; a click runs
 * InputControlActivity.performEnter for the held activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class InputControlEnterButton extends AbstractInputControlItem {
	final InputControlActivity activity;

	InputControlEnterButton(InputControlActivity activity) {
		super(activity, R.id.LayoutButtonEnter, R.id.ButtonEnter, R.id.ImageViewEnter);
		this.activity = activity;
	}

	@Override
	final boolean isVisible() {
		// All four checks must pass: the base check, the input status being available and visible,
		// and the button state looked up for this activity.
		return super.isVisible() && InputControlActivity.getInputStatus().isAvailable()
				&& InputControlActivity.getInputStatus().isVisible()
				&& InputControlActivity.getButtonState(activity).visible;
	}

	@Override
	final void onButtonClicked() {
		InputControlActivity.performEnter(activity);
	}
}
