package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

/**
 * Wraps DeviceDetailActivity.showKeyboard so it can be posted as a Runnable.
 */
final class ReloadDeviceRunnable implements Runnable {
    final DeviceDetailActivity activity;

    ReloadDeviceRunnable(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        this.activity.showKeyboard();
    }
}
