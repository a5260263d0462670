/*
 * Copies a list item's checked state from its check box or radio button into the ListBoxElement.
 * This is the view-to-model half of the binding that CheckSyncListener completes.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ListBoxElement;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final ListBoxElement item;
	final NcpPopupBuilder owner;

	CheckChangeListener(NcpPopupBuilder owner, ListBoxElement item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		item.select(isChecked);
	}
}
