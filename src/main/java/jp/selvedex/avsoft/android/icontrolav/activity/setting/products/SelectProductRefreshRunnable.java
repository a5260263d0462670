/*
 * Runnable posted by SelectProductRefreshCallback; on the UI thread, it reports the completed
 * refresh to the callback's activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

final class SelectProductRefreshRunnable implements Runnable {

	/** 親コールバック */
	final SelectProductRefreshCallback owner;

	SelectProductRefreshRunnable(SelectProductRefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SelectProductActivity.onRefreshCompleted(owner.activity);
	}

}
