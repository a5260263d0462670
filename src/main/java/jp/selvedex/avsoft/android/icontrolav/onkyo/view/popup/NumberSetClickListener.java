/*
 * Set button of the number picker popup: passes the picker's current value to the popup's
 * listener, if any, and then closes the popup.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;

final class NumberSetClickListener implements View.OnClickListener {
	final NumberSelectPopup owner;

	NumberSetClickListener(NumberSelectPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if(this.owner.listener != null) {
			this.owner.listener.onValueSelected(this.owner.picker.getValue());
		}
		// The popup closes even when no listener is set, so the value is dropped.
		this.owner.dismiss();
	}
}
