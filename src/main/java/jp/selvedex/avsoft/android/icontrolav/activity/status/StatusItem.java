package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

abstract class StatusItem {
	final Fy14StatusActivity activity;
	final String name;
	final int x;
	final int viewId;

	StatusItem(Fy14StatusActivity activity, String name, int x, int viewId) {
		this.activity = activity;
		this.name = name;
		this.x = x;
		this.viewId = viewId;
	}


	abstract void apply(Fy14StatusView fy14StatusView, SceneItem statusItem);


	/**
	 * この項目の表示/非表示を切り替えます。
	 * @param visible 適用する可視性設定。
	 */
	final void setShown(boolean visible) {
		View view = this.activity.findViewById(this.viewId);
		// wasVisible is read before any change, so the hook always gets the prior state.
		boolean n = view.getVisibility() == View.VISIBLE;

		// When showing, the hook runs before the view is made visible; when hiding, it runs after
		// the view is hidden.
		if (visible) {
			onShownChanged(visible, n);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.INVISIBLE);
			onShownChanged(visible, n);
		}
	}


	/**
	 * 表示状態が切り替えられるときに呼び出されます。
	 * @param visible 新しい可視性設定
	 * @param wasVisible 切り替え前に表示されていた場合は <code>true</code>
	 */
	abstract void onShownChanged(boolean visible, boolean wasVisible);


	abstract void bind();
}
