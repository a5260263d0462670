/*
 * Dialog callback that, when called, makes its owner's activity show progress, refresh its view,
 * reset its state and then finish the setting.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

/**
 * 画面を更新して設定を終了するコールバック
 *
 */
final class DeviceDetailExtendedCallback implements DialogCallback {

	/** 呼び出し元 */
	final AutoIpRunnable owner;

	/**
	 * Constructor.
	 *
	 * @param owner   呼び出し元
	 */
	DeviceDetailExtendedCallback(AutoIpRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void call() {
		owner.activity.showProgress();
		owner.activity.refreshView();
		owner.activity.resetState();
		// Only this last step sets it apart from the refresh callback, and it runs after the view
		// and state are reset.
		owner.activity.finishSetting();
	}

}
