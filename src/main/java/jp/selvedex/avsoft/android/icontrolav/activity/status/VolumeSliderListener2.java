package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

/**
 * Forwards every slider change to the dialog's control unchanged.
 */
final class VolumeSliderListener2 implements OnValueChangeListener {

	final PhaseControlDialog dialog;

	VolumeSliderListener2(final PhaseControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(SliderView slider, int newValue) {
		dialog.control.changeValue(newValue);
	}
}
