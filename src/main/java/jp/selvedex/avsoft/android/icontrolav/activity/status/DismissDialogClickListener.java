/*
 * Dialog button listener whose onClick body is empty, so a click runs no code of its own; it holds
 * the ListeningChlevItem it was built with.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.DialogInterface;

/**
 * 機能： ダイアログのボタンで何もしない
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * 機能： 何もしません
	 */
	@Override
	public final void onClick(DialogInterface dlg, int btnindex) {
	}

	/**
	 * 構築する
	 */
	DismissDialogClickListener(final ListeningChlevItem aparent) {
		panel = aparent;
	}

	final ListeningChlevItem panel;
}
