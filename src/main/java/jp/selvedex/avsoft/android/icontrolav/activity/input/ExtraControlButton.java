/*
 * Control button for the category screen, using the Category container, button and image ids; a
 * tap calls showCategory.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ExtraControlButton extends AbstractInputControlItem {
	ExtraControlButton(InputControlActivity activity, InputControlActivity inputControl) {
		super(activity, R.id.LayoutButtonCategory, R.id.ButtonCategory, R.id.ImageViewCategory);
	}

	@Override
	final boolean isVisible() {
		// && short-circuits, so the input property is read only when the base rule passes and the
		// source has both a menu and controls.
		return super.isVisible() && InputControlActivity.getCurrentSource().hasSourceMenu()
			&& InputControlActivity.getCurrentSource().hasSourceControls()
			&& InputControlActivity.getCurrentInputProperty(activity).category;
	}

	@Override
	final void onButtonClicked() {
		activity.showCategory();
	}
}
