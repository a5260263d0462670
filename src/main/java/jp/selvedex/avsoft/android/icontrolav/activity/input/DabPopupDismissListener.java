/*
 * Cleans up after a DAB popup is dismissed. It removes the popup's view from the activity's
 * popupParentFrame. If that popup is still the activity's current one, it clears it and hides the
 * frame. Last, it runs the optional follow-up callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.ActionCallback;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.DismissListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupWrapper;

final class DabPopupDismissListener implements DismissListener {
	final OnkDabTunerSelectActivity activity;
	private final PopupWrapper popup;
	private final View selectedView;
	private final ActionCallback dismissListener;
	
	DabPopupDismissListener(OnkDabTunerSelectActivity activity,
			final PopupWrapper popup,
			final ActionCallback dismissListener) {
		this.activity = activity;
		this.popup = popup;
		this.selectedView = null;
		this.dismissListener = dismissListener;
	}

	@Override
	public final void onDismiss() {
		activity.popupParentFrame.removeView(popup.getView());
		// The identity check stops a dismissal of an older popup from clearing or hiding a newer
		// popup that replaced it.
		if (activity.popupView == popup) {
			activity.clearPopup();
			activity.popupParentFrame.setVisibility(View.INVISIBLE);
		}
		if (selectedView != null) {
			selectedView.setSelected(false);
		}
		if (dismissListener != null) {
			dismissListener.onTrigger();
		}
	}
}
