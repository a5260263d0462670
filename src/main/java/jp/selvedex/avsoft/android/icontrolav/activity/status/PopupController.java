/*
 * Shows and hides a popup made of three views (selector, popup and toggle) plus the shared dismiss
 * overlay. ShowPopupClickListener makes them visible, and hidePopup, reached through
 * DismissPopupClickListener, deselects and hides them again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 機能： 選択ビューに対応するポップアップの表示状態を管理する
 */
class PopupController {
	/**
	 * 機能： ポップアップを非表示にする
	 * <p/>
	 * 事前条件： なし
	 */
	final void hidePopup() {
		activity.findViewById(selectedViewId).setSelected(false);
		activity.findViewById(toggleViewId).setVisibility(View.INVISIBLE);
		activity.findViewById(popupViewId).setVisibility(View.INVISIBLE);
		// The dismiss overlay is looked up by one fixed id, so every PopupController hides and
		// shows the same view.
		getDismissView().setVisibility(View.INVISIBLE);
	}

	final View getDismissView() {
		return activity.findViewById(R.id.chlev_touch_for_dismiss_popup);
	}

	PopupController(final Fy14StatusActivity where,
	                final int aselector, final int apopup, final int atoggle) {
		activity = where;
		selectedViewId = aselector;
		popupViewId = apopup;
		toggleViewId = atoggle;
	}

	/**
	 * Empty hook that ShowPopupClickListener calls before showing; the class is not final, so a
	 * subclass can override it to prepare its views.
	 */
	void reset() {
	}

	/**
	 * 管理者
	 */
	final Fy14StatusActivity activity;

	final int selectedViewId;
	final int popupViewId;
	final int toggleViewId;
}
