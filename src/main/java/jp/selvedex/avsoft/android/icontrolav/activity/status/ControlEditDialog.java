/*
 * Popup editor with a slider that edits SoundExpManager.dialogControl in both directions.
 * ControlSliderListener passes slider moves to the setting, and ControlStateListener is registered
 * as the setting's change listener and calls refreshValue to redraw the slider and its value text.
 * onPopupCreated sets up the slider, wires both listeners and activates the setting. onShow
 * redraws from the setting's current option.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ControlEditDialog extends PopupEditorBase {
	
	SoundValueListener listener = null;

	ControlEditDialog() {
		super(R.layout.layout_status_edit_dialog_control);
	}
	
	private SliderView getSlider() {
		return (SliderView) getContentView().findViewById(R.id.slider);
	}
	
	@Override
	protected final void onPopupCreated(Context context) {
		super.onPopupCreated(context);
		
		final SliderView slider = getSlider();
		// The min and max labels are read back from the slider after this call, so they show the
		// bounds the slider actually holds.
		slider.setRangeAtMin(0, 6);
		((TextView) findViewById(R.id.min_value)).setText(slider.getMin() + "");
		((TextView) findViewById(R.id.max_value)).setText(slider.getMax() + "");
		slider.setListener(new ControlSliderListener(this));
		
		listener = new ControlStateListener(this);
		SoundExpManager.dialogControl.setChangeListener(listener);
		SoundExpManager.dialogControl.setActive(true);
		SoundExpManager.dialogControl.applyDefault();
	}
	
	@Override
	final boolean showsAboveLeft() {
		return true;
	}
	
	@Override
	public final void refreshVisibility() {
		super.refreshVisibility();
	}
	
	@Override
	protected final void onShow() {
		super.onShow();
		refreshValue();
	}
	
	final void refreshValue() {
		final SliderView slider = getSlider();
		// The label below takes the slider's value rather than the option's, so it shows what the
		// slider accepted.
		slider.setValue(SoundExpManager.dialogControl.getCurrentOption().value);
		((TextView) findViewById(R.id.current_value)).setText(slider.getValue() + "");
	}

}
