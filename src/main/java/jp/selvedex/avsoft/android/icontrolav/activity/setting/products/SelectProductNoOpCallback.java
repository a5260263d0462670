/*
 * Dialog callback that performs no action when called, keeping the given activity only in a field.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

/**
 * 何もしないコールバック
 *
 */
final class SelectProductNoOpCallback implements DialogCallback {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * Constructor.
	 *
	 * @param activity 親Activity
	 */
	SelectProductNoOpCallback(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call() {
		// do nothing
	}

}
