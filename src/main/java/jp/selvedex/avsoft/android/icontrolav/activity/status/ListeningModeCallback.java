/*
 * Receiver listener for ListeningModeEditDialog. Each of the six overridden events (listening
 * mode, NRI info, signal, flags, rendering mode and effectiveness) triggers a full refreshViews,
 * whatever the new value. The dialog adds it in onShow and removes it in onDismissed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class ListeningModeCallback extends AvrListener {
	
	final ListeningModeEditDialog dialog;
	
	ListeningModeCallback(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onListeningModeChanged() {
		dialog.refreshViews();
	}

	@Override
	public final void onNriInfoChanged() {
		dialog.refreshViews();
	}

	@Override
	public final void onSignalChanged() {
		dialog.refreshViews();
	}

	@Override
	public final void onFlagsChanged() {
		dialog.refreshViews();
	}

	@Override
	public final void onRenderingModeChanged(Toggle val) {
		dialog.refreshViews();
	}

	@Override
	public final void onEffectivenessChanged(AvrConst.Effectiveness val) {
		dialog.refreshViews();
	}

}
