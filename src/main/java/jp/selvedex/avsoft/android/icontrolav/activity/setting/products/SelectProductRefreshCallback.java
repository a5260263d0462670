/*
 * Ready listener that moves completion onto the UI thread: onReady can arrive on another thread,
 * so it posts a SelectProductRefreshRunnable that calls onRefreshCompleted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

/**
 * UIスレッドで機器一覧を更新するコールバック
 *
 */
final class SelectProductRefreshCallback implements ReadyListener {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * Constructor.
	 *
	 * @param activity   親Activity
	 */
	SelectProductRefreshCallback(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady() {
		activity.runOnUiThread(new SelectProductRefreshRunnable(this));
	}
}
