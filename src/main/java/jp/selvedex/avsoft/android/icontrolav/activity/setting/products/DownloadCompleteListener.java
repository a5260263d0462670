/*
 * Result listener that passes the DeviceInfo delivered by the download layer straight to
 * DeviceDetailActivity.applyDevice; it holds no state beyond that activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.download.ResultListener;

final class DownloadCompleteListener implements ResultListener {
    final DeviceDetailActivity activity;

    DownloadCompleteListener(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResult(DeviceInfo device) {
        this.activity.applyDevice(device);
    }
}
