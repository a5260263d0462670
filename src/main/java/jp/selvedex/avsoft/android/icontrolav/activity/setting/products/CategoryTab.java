package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;

/**
 * タブボタン
 *
 */
final class CategoryTab {

	/** 親Activity */
	final SelectProductActivity activity;

	/** 機器インデックス */
	final int type;

	/** ボタン Viewのリソース ID */
	final int viewId;

	final int textId;

	final String label;

	/**
	 * TAB項目を構築します。
	 *
	 * @param activity 親Activity
	 * @param type     機器インデックス
	 * @param viewId   ボタン Viewのリソース ID
	 */
	CategoryTab(SelectProductActivity activity, int type, int viewId, int textId, String label) {
		this.activity = activity;
		// type is the device slot passed to getDevice when this tab is clicked.
		this.type = type;
		this.viewId = viewId;
		this.textId = textId;
		this.label = label;
	}

	/**
	 * ボタン Viewを取得します。
	 *
	 * @return ボタン View
	 */
	final View getTabView() {
		return activity.findViewById(viewId);
	}

	/**
	 * 選択を設定します。
	 *
	 * @param selected true: 選択
	 */
	final void setSelected(boolean selected) {
		View v = getTabView();
		// The button view with viewId must exist in the current layout, because v is used
		// directly.
		v.setSelected(selected);
	}
}
