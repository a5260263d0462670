/*
 * Handles taps on device list rows. A manual row with no device opens the detail screen. Any other
 * row switches the IP setting to manual or auto, shows the check mark, and, when shouldReconnect
 * returns false, disconnects the current category and starts a secure connect to the tapped
 * device. Completion comes back through SelectProductItemCallback, which calls onRefreshCompleted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 機器選択リスト項目クリックハンドラ
 *
 */
final class SelectProductItemClickListener implements AdapterView.OnItemClickListener {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * 機器選択リスト項目クリックハンドラ出力
	 *
	 * @param activity 親Activity
	 */
	SelectProductItemClickListener(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Any viewMode other than 0 makes every row ignore taps.
		if (activity.viewMode != 0) {
			return;
		}
		// The position indexes items directly, matching the positions the adapter reports.
		SelectProductItem item = (SelectProductItem) activity.items.get(position);
		// A manual row without a device has nothing to connect to, so it leads to manual entry
		// instead.
		if (item.manual && item.device == null) {
			// 手動設定の機器が未登録の場合は手動設定を開始
			SelectProductActivity.openDeviceDetail(activity, item);
		} else {
			// チェックマーク表示を更新
			View mark = view.findViewById(R.id.ImageCheckMark);
			SelectProductActivity
					.applyIpSetting(activity, item.manual ? Common.eSettingIpAddress.IP_ADDRESS_MANUAL
							: Common.eSettingIpAddress.IP_ADDRESS_AUTO);
			SelectProductActivity.setVisibleMark(activity, mark);
			// Only a false result from shouldReconnect runs the disconnect and reconnect below;
			// true leaves the connection as it is after the mark update.
			if (!SelectProductActivity.shouldReconnect(activity, item.device, item.manual)) {
				SelectProductActivity.setConnectingMode(activity);
				SelectProductActivity.updateViews(activity, false);
				// disconnect is called before setSelected, while target still holds the
				// previous selection.
				SelectProductActivity.getCategoryManager().disconnectCategory(activity.target.type);
				activity.showProgress();
				activity.target.setSelected(item.device);
				// The target is flagged as manually set right after its selection changes and
				// before the connect starts.
				activity.target.manualStatus = Common.eFlgStatus.YES;
				SelectProductActivity.getCategoryManager().startSecureConnect(activity.target, new SelectProductItemCallback(this));
			}
		}
	}

}
