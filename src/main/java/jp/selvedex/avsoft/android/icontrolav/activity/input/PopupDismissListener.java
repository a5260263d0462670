/*
 * Page callback that acts only when the reported overlay is the activity's current netUsbOverlay.
 * It closes the page and, if the control buttons area exists, refreshes the controls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.NetUsbOverlay;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.PageCallback;

final class PopupDismissListener implements PageCallback {
	final OnkInputControlActivity activity;
	
	PopupDismissListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSelected(final NetUsbOverlay view) {
		if (view == activity.netUsbOverlay) {
			activity.onPageClosed();
			if (activity.controlButtonsArea != null) {
				activity.refreshControls();
			}
		}
	}
}
