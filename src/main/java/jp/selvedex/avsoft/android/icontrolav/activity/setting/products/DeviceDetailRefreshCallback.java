/*
 * Dialog callback that makes its owner's activity show progress, refresh its view and reset its
 * state, while leaving the setting open.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

/**
 * 画面を更新するコールバック
 *
 */
final class DeviceDetailRefreshCallback implements DialogCallback {

	/** 呼び出し元 */
	final AutoIpRunnable owner;

	/**
	 * Constructor.
	 *
	 * @param owner   呼び出し元
	 */
	DeviceDetailRefreshCallback(AutoIpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void call() {
		owner.activity.showProgress();
		owner.activity.refreshView();
		owner.activity.resetState();
	}

}
