/*
 * When the connection started by SetManualIpRunnable reports ready, asks that runnable's
 * DeviceDetailActivity to schedule a refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class ManualIpCallback implements ReadyListener {
    final SetManualIpRunnable runnable;

    ManualIpCallback(SetManualIpRunnable runnable2) {
        this.runnable = runnable2;
    }

    @Override
    public final void onReady() {
        this.runnable.activity.scheduleRefresh();
    }
}
