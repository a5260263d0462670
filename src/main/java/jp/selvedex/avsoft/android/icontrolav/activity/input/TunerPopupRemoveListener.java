/*
 * Cleanup that runs when a tuner popup closes. It detaches the popup's view from the activity's
 * popup frame. When the popup is the preset popup, it also restores rotation and hides the frame.
 * It then clears the anchor's selected state and fires an optional follow-up callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ActionCallback;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.DismissListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupWrapper;

final class TunerPopupRemoveListener implements DismissListener {
	private final ActionCallback dismissListener;
	final OnkTunerSelectActivity activity;
	private final PopupWrapper popup;
	private final View anchor;
	
	TunerPopupRemoveListener(OnkTunerSelectActivity activity, PopupWrapper popup,
			View anchor, ActionCallback dismissListener) {
		this.activity = activity;
		this.popup = popup;
		this.anchor = anchor;
		this.dismissListener = dismissListener;
	}

	public final void onDismiss() {
		this.activity.popupParentFrame.removeView(this.popup.getView());
		// This is a reference comparison, so only the exact preset popup instance triggers the
		// unlock and the hide.
		if (this.activity.presetPopup == this.popup) {
			this.activity.unlockRotate();
			this.activity.popupParentFrame.setVisibility(View.INVISIBLE);
		}
		// The anchor and the callback may each be null, and are then skipped.
		if (this.anchor != null) {
			this.anchor.setSelected(false);
		}
		if (this.dismissListener != null) {
			this.dismissListener.onTrigger();
		}
	}
}
