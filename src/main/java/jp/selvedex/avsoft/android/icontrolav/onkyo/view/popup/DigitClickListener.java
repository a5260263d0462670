/*
 * Keypad digit handler that appends the tapped button's digit to the popup input and refreshes the
 * state.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;

final class DigitClickListener implements View.OnClickListener {

	final DirectTuningPopup popup;

	DigitClickListener(DirectTuningPopup popup) {
		this.popup = popup;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View view) {
		this.popup.inputValue *= 10;
		// The tag is the Integer digit set on each button; 87 followed by 5 gives 875.
		this.popup.inputValue += (Integer)view.getTag();
		++this.popup.digitCount;

		this.popup.updateState();
	}
}
