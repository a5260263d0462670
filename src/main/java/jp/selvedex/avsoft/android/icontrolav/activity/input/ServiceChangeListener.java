package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbController;

final class ServiceChangeListener implements Runnable {
	final OnkInputControlActivity activity;
	
	ServiceChangeListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The cast assumes inputIndex is a NetUsbController; any other type throws ClassCastException.
	 */
	@Override
	public final void run() {
		((NetUsbController) activity.inputIndex).reload();
	}
}
