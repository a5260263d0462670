/*
 * Callback reporting that a NetUsbOverlay was selected.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

public abstract interface PageCallback {

    public abstract void onSelected(NetUsbOverlay view);

}
