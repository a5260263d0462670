/*
 * Shows the popup. It marks the clicked view selected, calls the controller's reset hook, wires a
 * new dismiss listener onto the shared overlay, and makes the overlay, popup and toggle views
 * visible.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

/**
 * 機能： クリックでポップアップを表示する
 */
final class ShowPopupClickListener implements View.OnClickListener {
	/**
	 * 機能： ビューを選択状態にしてポップアップを表示する
	 */
	@Override
	public final void onClick(final View v) {
		v.setSelected(true);
		View toggler = popup.activity.findViewById(popup.toggleViewId);
		popup.reset();
		// A new DismissPopupClickListener replaces any earlier one on the shared overlay, so the
		// next tap on it hides this controller's popup.
		popup.getDismissView().setOnClickListener(new DismissPopupClickListener(this));
		popup.getDismissView().setVisibility(View.VISIBLE);
		popup.activity.findViewById(popup.popupViewId).setVisibility(View.VISIBLE);
		toggler.setVisibility(View.VISIBLE);
	}

	/**
	 * 構築
	 */
	ShowPopupClickListener(final PopupController info) {
		popup = info;
	}

	final PopupController popup;
}
