/*
 * Forwards each value the ControlEditDialog slider reports to
 * SoundExpManager.dialogControl.changeValue; it does not redraw the dialog itself.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class ControlSliderListener implements OnValueChangeListener {
	
	final ControlEditDialog dialog;
	
	ControlSliderListener(ControlEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(SliderView slider, int value) {
		SoundExpManager.dialogControl.changeValue(value);
	}

}
