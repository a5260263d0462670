package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

/**
 * Wraps DeviceDetailActivity.applyDemoDevice so it can be posted as a Runnable.
 */
final class UpdateDeviceRunnable implements Runnable {
    final DeviceDetailActivity activity;

    UpdateDeviceRunnable(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        this.activity.applyDemoDevice();
    }
}
