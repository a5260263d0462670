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
		// Item clicks are ignored unless viewMode is 0.
		if (activity.viewMode != 0) {
			return;
		}
		// The position indexes listItems directly, matching the positions the adapter reports.
		SelectProductItem item = activity.listItems.get(position);
		if (item.manual && item.device == null) {
			// 手動設定の機器が未登録の場合は手動設定を開始
			activity.showManualSetup(item);
		} else {
			// チェックマーク表示を更新
			View mark = view.findViewById(R.id.ImageCheckMark);
			activity
					.setIpAddressMode(item.manual ? Common.eSettingIpAddress.IP_ADDRESS_MANUAL
							: Common.eSettingIpAddress.IP_ADDRESS_AUTO);
			activity.updateSelectedView(mark);
			// Picking the device that is already selected only updates the check mark and the IP
			// address mode.
			if (!activity.isSameDevice(item.device)) {
				activity.prepareSwitch();
				activity.updateViews(false);
				// disconnect is called before setSelected, while targetDevice still holds the
				// previous selection.
				SelectProductActivity.getDeviceManager().disconnect(activity.targetDevice.type);
				activity.showProgress();
				activity.targetDevice.setSelected(item.device);
				activity.targetDevice.selectedFlag = Common.eFlgStatus.YES;
				// The reload happens in SelectProductItemCallback once the new connection reports
				// ready.
				SelectProductActivity.getDeviceManager().connect(activity.targetDevice, new SelectProductItemCallback(this));
			}
		}
	}

}
