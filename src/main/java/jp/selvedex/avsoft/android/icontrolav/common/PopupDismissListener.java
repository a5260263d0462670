/*
 * Forwards the PopupWindow dismiss event to PopupHelper's overridable onDismissed hook.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PopupHelper owner;
	PopupDismissListener( PopupHelper owner ) {
		this.owner = owner;
	}
	@Override
	public final void onDismiss() {
		owner.onDismissed();
	}
}
