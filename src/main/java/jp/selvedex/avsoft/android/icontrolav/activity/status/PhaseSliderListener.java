/*
 * Listens on a slider for a phase dialog; the dialog's control is looked up on each change, so it
 * must be set before the first change fires.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

/**
 * Forwards every slider change to the dialog's control unchanged.
 */
final class PhaseSliderListener implements OnValueChangeListener {

	final PhaseControlDialog dialog;

	PhaseSliderListener(final PhaseControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(SliderView slider, int newValue) {
		dialog.control.changeValue(newValue);
	}
}
