package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.SelectionListener;

/**
 * Mirrors the model's selection onto the button. setChecked with an unchanged state fires no
 * listener.
 */
final class CheckSyncListener implements SelectionListener {
	private final CompoundButton button;
	final NcpPopupBuilder owner;

	CheckSyncListener(NcpPopupBuilder this$0, CompoundButton checkBox) {
		this.owner = this$0;
		this.button = checkBox;
	}

	@Override
	public final void onSelectedChanged(boolean selected) {
		button.setChecked(selected);
	}
}
