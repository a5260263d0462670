/*
 * Finds one view by id under a parent and caches it; the parent is used only on the first findView
 * after construction or reset.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.view.View;

public class ViewLookup {
	private int viewId;
	private View cachedView;
	
	public ViewLookup(int viewId) {
		this.viewId = viewId;
	}
	
	public final View findView(View parent) {
		if (this.cachedView == null) {
			this.cachedView = parent.findViewById(viewId);
		}
		return this.cachedView;
	}
	
	public final void reset() {
		this.cachedView = null;
	}
}
