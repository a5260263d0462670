package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;

/**
 * 機器選択リスト項目
 *
 */
final class SelectProductItem {

	/** 親Activity */
	final SelectProductActivity activity;

	/** 機器 */
	final DeviceInfo device;

	/** チェックマーク更新対象の場合 true */
	final boolean enabled;

	/** マーカー表示可否 */
	final boolean checkVisible;

	/** 手動設定項目の場合 true */
	final boolean manual;

	/**
	 * 機器選択リスト項目を構築します。
	 *
	 * @param activity 親Activity
	 * @param device   機器
	 * @param manual   手動設定項目の場合 true
	 */
	SelectProductItem(SelectProductActivity activity, DeviceInfo device, boolean manual) {
		this.activity = activity;
		this.device = device;
		// enabled is computed once here, so items must be rebuilt to reflect later state changes.
		this.enabled = SelectProductActivity.shouldReconnect(activity, device, manual);
		// The marker is shown only for the manual item.
		this.checkVisible = manual;
		this.manual = manual;
	}
}
