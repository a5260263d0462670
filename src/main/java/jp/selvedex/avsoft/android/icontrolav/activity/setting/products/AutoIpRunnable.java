package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

/**
 * Uses the same model-year branches as the product list: above 2016 shows the multiroom dialog, 2016
 * with model number of 100 or more shows the multiroom request, and everything else checks directly. On failure
 * it resets state, shows the error with result 1 kept as is and others mapped, and reverts the
 * active slot to AUTO. On success it clears the error detail and finishes the setting.
 */
final class AutoIpRunnable implements Runnable {
    final DeviceDetailActivity activity;

    AutoIpRunnable(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        int error;
        NriInfo info = CommandManager.getInstance().getAvrState().info.getNriInfo();
        if (info != null && info.getModelYear() > 2016) {
            this.activity.showMultiroomDialog(new DeviceDetailRefreshCallback(this));
        } else if (info == null || info.getModelYear() != 2016 || info.getModelSeries() < 100) {
            int result = DeviceDetailActivity.getCategoryManager().getStatus(this.activity.target);
            if (result != 0) {
                this.activity.resetState();
                if (1 == result) {
                    error = 1;
                } else {
                    error = this.activity.classifyError(result);
                }
                this.activity.showNetworkError(error);
                if (DeviceDetailActivity.isOfflineMode()) {
                    this.activity.target.ipSettingAlt = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
                } else {
                    this.activity.target.ipSetting = Common.eSettingIpAddress.IP_ADDRESS_AUTO;
                }
            } else {
                DeviceDetailActivity.clearErrorDetail(this.activity);
                this.activity.refreshView();
                this.activity.resetState();
                this.activity.finishSetting();
            }
        } else {
            this.activity.showMultiroomRequest(new DeviceDetailExtendedCallback(this));
        }
    }
}
