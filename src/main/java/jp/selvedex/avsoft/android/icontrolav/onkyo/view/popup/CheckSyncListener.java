/*
 * Pushes a ListBoxElement's selection changes onto its check box or radio button. This is the
 * model-to-view half of the binding that CheckChangeListener starts.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.SelectionListener;

final class CheckSyncListener implements SelectionListener {
	private final CompoundButton button;
	final NcpPopupBuilder owner;

	CheckSyncListener(NcpPopupBuilder owner, CompoundButton checkBox) {
		this.owner = owner;
		this.button = checkBox;
	}

	@Override
	public final void onSelectedChanged(boolean selected) {
		button.setChecked(selected);
	}
}
