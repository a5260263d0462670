/*
 * Handles a click on a popup button built by NcpPopupBuilder. It marks the ButtonElement selected
 * first, then tells the builder's PopupCallback, if one is set.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ButtonElement;

final class ButtonClickListener implements View.OnClickListener {
	private final ButtonElement item;
	final NcpPopupBuilder owner;

	ButtonClickListener(NcpPopupBuilder owner, ButtonElement item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		item.select();
		if(owner.listener != null) {
			owner.listener.onAction();
		}
	}
}
