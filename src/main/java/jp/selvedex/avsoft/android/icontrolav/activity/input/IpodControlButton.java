/*
 * Input-control button bound to the iPod control layout, button and image views. It shows only
 * when the base visibility holds and the current input's properties allow iPod control, and a
 * click hands off to the activity's static iPod control routine.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class IpodControlButton extends AbstractInputControlItem {
	final InputControlActivity activity103;
	
	IpodControlButton(InputControlActivity activity,
			InputControlActivity activity103) {
		super(activity, R.id.LayoutButtonIpodControl,
				R.id.ButtonIpodControl, R.id.ImageViewIpodControl);
		this.activity103 = activity103;
	}

	final boolean isVisible() {
		return (super.isVisible()) && (InputControlActivity.getCurrentInputProperty(this.activity103).ipodControl);
	}

	final void onButtonClicked() {
		InputControlActivity.performIpodControl(this.activity103);
	}
}
