package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ValueSelectListener;

final class TunerPopupSelectListener implements ValueSelectListener {
	final OnkDabTunerSelectActivity activity;
	
	TunerPopupSelectListener(OnkDabTunerSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onValueSelected(final int value) {
		// The value picked in the popup is passed unchanged to dabTuner.select.
		activity.dabTuner.select(value);
	}
}
