/*
 * Value-select listener for the DAB preset popup that passes the chosen preset number unchanged to
 * the activity's dabTuner.selectPreset.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ValueSelectListener;

final class DabPresetSelectListener implements ValueSelectListener {
	final OnkDabTunerSelectActivity activity;
	
	DabPresetSelectListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onValueSelected(final int value) {
		activity.dabTuner.selectPreset(value);
	}
}
