package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;

/**
 * タブボタン
 *
 */
final class SelectProductTab {

	/** 親Activity */
	final SelectProductActivity activity;

	/** 機器インデックス */
	final int index;

	/** ボタン Viewのリソース ID */
	final int viewId;

	final int style;

	final String label;

	/**
	 * TAB項目を構築します。
	 *
	 * @param activity 親Activity
	 * @param index    機器インデックス
	 * @param viewId   ボタン Viewのリソース ID
	 */
	SelectProductTab(SelectProductActivity activity, int index, int viewId, int style, String label) {
		this.activity = activity;
		// index is the device manager slot passed to getDevice when this tab is clicked.
		this.index = index;
		this.viewId = viewId;
		this.style = style;
		this.label = label;
	}

	/**
	 * ボタン Viewを取得します。
	 *
	 * @return ボタン View
	 */
	final View getView() {
		return activity.findViewById(viewId);
	}

	/**
	 * 選択を設定します。
	 *
	 * @param selected true: 選択
	 */
	final void setSelected3(boolean selected) {
		View v = getView();
		// The button view with viewId must exist in the current layout, because v is used
		// directly.
		v.setSelected(selected);
	}
}
