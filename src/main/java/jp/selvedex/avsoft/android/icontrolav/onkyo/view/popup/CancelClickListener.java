/*
 * Handles the number popup's cancel button by dismissing the popup, which starts its slide-out
 * animation.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final NumberSelectPopup owner;

	CancelClickListener(NumberSelectPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if(this.owner.listener != null) {
			ValueSelectListener listener = this.owner.listener;
		}
		this.owner.dismiss();
	}
}
