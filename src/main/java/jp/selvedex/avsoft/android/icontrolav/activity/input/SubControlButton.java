/*
 * Control button for the channel screen, using the Channel container, button and image ids; a tap
 * calls showChannel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SubControlButton extends AbstractInputControlItem {
	SubControlButton(InputControlActivity activity, InputControlActivity inputControl) {
		super(activity, R.id.LayoutButtonChannel, R.id.ButtonChannel, R.id.ImageViewChannel);
	}

	@Override
	final boolean isVisible() {
		// Unlike the category button, this one needs no source menu, only source controls and the
		// channel property.
		return super.isVisible()
			&& InputControlActivity.getCurrentSource().hasSourceControls()
			&& InputControlActivity.getCurrentInputProperty(activity).channel;
	}

	@Override
	final void onButtonClicked() {
		activity.showChannel();
	}
}
