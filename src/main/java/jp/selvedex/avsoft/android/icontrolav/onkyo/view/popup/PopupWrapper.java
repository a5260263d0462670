/*
 * Hosts a BasePopup in a PopupFrameLayout. createView inflates the popup into the frame, applies
 * the popup's layout params, and starts the show animation through ShowCallback after the frame's
 * layout. Dismissal from the frame or from callers goes to the popup's animated dismiss.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutUtil;

public final class PopupWrapper {
	private Context context;
	private PopupFrameLayout frame;
	BasePopup popup;
	View view;

	public PopupWrapper(Context context, BasePopup popup) {
		this.context = context;
		this.popup = popup;
	}

	public final View createView() {
		this.frame = new PopupFrameLayout(this, this.context);
		// Color 0 is fully transparent, so only the popup itself is visible over the content
		// beneath.
		this.frame.setBackgroundColor(0);
		this.view = this.popup.inflateInto(this.frame);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		this.popup.applyLayoutParams(params);
		this.frame.addView(this.view, params);
		LayoutUtil.addOnLayoutListener(this.frame, new ShowCallback(this));
		return this.frame;
	}

	public final View getView() {
		return this.frame;
	}

	public final void dismiss() {
		dismissPopup();
	}

	public final void dismissPopup() {
		if(this.popup != null) {
			this.popup.dismiss();
		}
	}
}
