/*
 * Switches the target to manual IP: refreshes the detail view, writes IP_ADDRESS_MANUAL into
 * ipSettingAlt when offline or ipSetting otherwise, then starts an automatic connection whose
 * ManualIpCallback schedules a refresh once ready.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.common.Common;

final class SetManualIpRunnable implements Runnable {
    final DeviceDetailActivity activity;

    SetManualIpRunnable(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        this.activity.refreshView();
        if (DeviceDetailActivity.isOfflineMode()) {
            this.activity.target.ipSettingAlt = Common.eSettingIpAddress.IP_ADDRESS_MANUAL;
        } else {
            this.activity.target.ipSetting = Common.eSettingIpAddress.IP_ADDRESS_MANUAL;
        }
        DeviceDetailActivity.getCategoryManager().startAutoConnect(this.activity.target, new ManualIpCallback(this));
    }
}
