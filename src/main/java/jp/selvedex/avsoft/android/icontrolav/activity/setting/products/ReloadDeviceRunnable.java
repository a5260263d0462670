package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

/**
 * Wraps DeviceDetailActivity.reloadDevice so it can be posted as a Runnable.
 */
final class ReloadDeviceRunnable implements Runnable {
    final DeviceDetailActivity activity;

    ReloadDeviceRunnable(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        DeviceDetailActivity.reloadDevice(this.activity);
    }
}
