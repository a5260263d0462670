/*
 * Ready listener passed to the secure connect that an item click starts; when ready, it reports a
 * completed refresh to that listener's activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class SelectProductItemCallback implements ReadyListener {

	final SelectProductItemClickListener owner;

	SelectProductItemCallback(SelectProductItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onReady() {
		// This runs on whatever thread calls onReady, since nothing here posts to the UI thread.
		SelectProductActivity.onRefreshCompleted(owner.activity);
	}

}
