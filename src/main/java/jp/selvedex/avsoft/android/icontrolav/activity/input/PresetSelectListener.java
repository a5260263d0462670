/*
 * Popup value listener that forwards the chosen value to the activity's tuner as a preset number.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ValueSelectListener;

final class PresetSelectListener implements ValueSelectListener {
	final OnkTunerSelectActivity activity;

	PresetSelectListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onValueSelected(int id) {
		// The id is passed on unchanged, with no range check here.
		activity.tuner.selectPreset(id);
	}
}
