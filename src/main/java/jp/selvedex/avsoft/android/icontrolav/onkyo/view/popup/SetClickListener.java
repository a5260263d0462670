/*
 * SET key handler: when at least one digit is typed, it expands the input with getTunedValue, logs
 * the value and tunes to it.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.util.Log;
import android.view.View;

final class SetClickListener implements View.OnClickListener {

	final DirectTuningPopup popup;

	SetClickListener(DirectTuningPopup popup) {
		this.popup = popup;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View view) {
		if (this.popup.digitCount > 0) {
			int frequency = this.popup.getTunedValue();
			Log.v("Tuner", "" + frequency);
			this.popup.tuneTo(frequency);
		}
	}
}
