/*
 * Turns a tap on the preset list into a one-based preset number for the popup's listener, then
 * closes the popup.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row n of the preset list is preset n + 1.
 */
final class PresetItemClickListener implements AdapterView.OnItemClickListener {
	final PresetListPopup owner;

	PresetItemClickListener(PresetListPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap on position 0 reports preset 1. With no listener the tap only closes the popup.
		if (owner.listener != null)
			owner.listener.onValueSelected(position + 1);
		owner.dismiss();
	}
}
