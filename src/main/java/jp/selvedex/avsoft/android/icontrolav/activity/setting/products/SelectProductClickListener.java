/*
 * Click listener that starts a device search on the parent activity for any tap, whichever view
 * was the source.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;

/**
 * クリックで更新を開始するハンドラ
 *
 */
final class SelectProductClickListener implements View.OnClickListener{

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * Constructor.
	 *
	 * @param activity 親Activity
	 */
	SelectProductClickListener(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View src) {
		SelectProductActivity.startSearch(activity);
	}

}
