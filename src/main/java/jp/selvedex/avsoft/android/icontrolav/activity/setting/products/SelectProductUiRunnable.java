/*
 * Runnable posted by SelectProductUiCallback that calls onSearchCompleted for the callback's
 * activity on the UI thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

final class SelectProductUiRunnable implements Runnable {

	/** 親コールバック */
	final SelectProductUiCallback owner;

	SelectProductUiRunnable(SelectProductUiCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		SelectProductActivity.onSearchCompleted(owner.activity);
	}

}
