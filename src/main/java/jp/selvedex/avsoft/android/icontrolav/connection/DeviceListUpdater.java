/*
 * Posted as a Runnable to merge one freshly found device into a category's list. The entry with
 * the same MAC is replaced in place, or the device is appended, and the primary and selected
 * references are pointed at the new object when they match. If a listener is set, a CallbackRunner
 * is then posted to the handler.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import android.os.Handler;

/**
 * デバイスリスト更新。 取得したデバイス情報でリストを更新し、イベントを通知する。
 * 
 * 
 */
final class DeviceListUpdater implements Runnable {
	
	/** このクラスの所有者。 */
	final ThumbnailLoader owner;
	
	/** 更新対象のデバイスリスト */
	private final DeviceRecord deviceList;
	
	/** 更新するデバイス */
	private final DeviceInfo device;
	
	/** UI側コールバック */
	private final Action listener;
	
	/** イベント通知側 ハンドラ*/
	private final Handler handler;

	/**
	 * コンストラクタ。
	 * 
	 * @param owner このクラスの所有者。
	 * @param deviceRecord 更新対象となるデバイスリスト情報(カテゴリ)
	 * @param deviceInfo 更新するデバイス情報
	 */
	DeviceListUpdater(ThumbnailLoader owner, DeviceRecord deviceRecord, DeviceInfo deviceInfo, Action action, Handler handler) {
		this.owner = owner;
		this.deviceList = deviceRecord;
		this.device = deviceInfo;
		this.listener = action;
		this.handler = handler;
	}

	@Override
	public final void run() {
		boolean selected = false;
		int index = -1;
		// MACアドレスが一致する情報をリストから削除する。
		for (int i = this.deviceList.devices.size() - 1; i >= 0; i--) {
			// リストの最後からみていく
			if (this.deviceList.devices.get(i).getMacAddress().equalsIgnoreCase(this.device.getMacAddress())) {
				this.deviceList.devices.remove(i);
				index = i;
			}
		}
		// Scanning from the end leaves index at the lowest match, still valid because removals
		// above it do not shift it. Example: [A, B, A2] with A and A2 sharing the MAC removes 2,
		// then 0, leaving [B], and the device goes in at 0.
		if (index >= 0) {
			this.deviceList.devices.add(index, this.device);
		} else {
			this.deviceList.devices.add(this.device);
		}
		if (this.deviceList.getPrimary() != null) {
			if (this.deviceList.getPrimary().getIpAddress().equals(this.device.getIpAddress())) {
				this.deviceList.setPrimary(this.device);
			}
		}

		// 選択中のデバイスだった場合、選択状態に設定し直す。
		if (this.deviceList.getSelected() != null) {
			// 選択中のデバイスと一致するかチェックする。
			switch (this.deviceList.ipSetting) {
				// Manual settings match on IP; every other setting matches on MAC, ignoring case.
				case IP_ADDRESS_MANUAL:
					// IPアドレス一致で確認。
					if (this.deviceList.getSelected().getIpAddress().equals(this.device.getIpAddress())) {
						selected = true;
					}
					break;
				default:
					// MACアドレス一致で確認。
					if (this.deviceList.getSelected().getMacAddress().equalsIgnoreCase((this.device.getMacAddress()))) {
						selected = true;
					}
					break;
			}
			if (selected) {
				this.deviceList.setSelected(this.device);
			}
		}

		// 更新されたことを通知する
		if (this.listener != null) {
			CallbackRunner cb = new CallbackRunner(this, listener);
			this.handler.post(cb);
		}
	}

}
