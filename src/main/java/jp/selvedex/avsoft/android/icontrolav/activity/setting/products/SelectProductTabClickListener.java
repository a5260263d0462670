/*
 * Tab click listener that marks the tapped tab selected and all other tabs unselected. It then
 * makes that tab's category record the current target, both in the activity and in the shared
 * static field, and redraws.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.connection.DeviceRecord;

/**
 * タブボタンクリックハンドラ
 *
 */
final class SelectProductTabClickListener implements View.OnClickListener {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * タブボタンクリックハンドラ出力
	 *
	 * @param activity 親Activity
	 */
	SelectProductTabClickListener(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View src) {
		CategoryTab selected = null;
		for (CategoryTab tab : activity.tabs) {
			if (src.getId() == tab.viewId) {
				tab.setSelected(true);
				selected = tab;
			} else {
				tab.setSelected(false);
			}
		}

		if (selected != null) {
			DeviceRecord device = SelectProductActivity.getCategoryManager().getCategory(selected.type);
			// If the category manager has no record for the tab's type, the highlight still moves
			// but the target stays as it was.
			if (device != null) {
				SelectProductActivity.sharedTarget = device;
				activity.target = device;
				SelectProductActivity.updateViews(activity, true);
			}
		}
	}
}
