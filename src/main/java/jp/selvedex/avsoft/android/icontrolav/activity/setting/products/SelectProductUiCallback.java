/*
 * Ready listener that posts a SelectProductUiRunnable to the UI thread, so the search-completed
 * handling does not run on the notifying thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class SelectProductUiCallback implements ReadyListener {

	/** 親Activity */
	final SelectProductActivity activity;

	SelectProductUiCallback(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReady() {
		activity.runOnUiThread(new SelectProductUiRunnable(this));
	}

}
