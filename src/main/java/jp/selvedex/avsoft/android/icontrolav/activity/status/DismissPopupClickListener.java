/*
 * Closes the popup of the ShowPopupClickListener that created it by calling that owner's
 * PopupController.hidePopup, which hides what the show click made visible.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

/**
 * 機能： ポップアップを閉じるリスナ
 */
final class DismissPopupClickListener implements View.OnClickListener {
	/**
	 * 機能： ポップアップを消す
	 */
	@Override
	public final void onClick(View v) {
		owner.popup.hidePopup();
	}

	/**
	 * 構築
	 */
	DismissPopupClickListener(final ShowPopupClickListener aowner) {
		owner = aowner;
	}

	final ShowPopupClickListener owner;
}
