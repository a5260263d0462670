/*
 * Routes clicks on DialogManager's dialogs and does nothing unless one is showing; a selection of
 * 0 or more closes the dialog and goes to the activity, otherwise the error-dialog handler runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {
	final DialogManager manager;

	DialogClickListener(DialogManager manager) {
		this.manager = manager;
	}

	/**
	 * 【アラートメッセージ】: 各種ボタン押下処理
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if ( this.manager.getCurrentDialog() == null || !this.manager.getCurrentDialog().isShowing() ) {
			return;
		}
		if (this.manager.selectedButton >= 0) {

			// Copied first because dismiss() resets selectedButton to -1.
			int s = this.manager.selectedButton;
			this.manager.dismiss();
			
			this.manager.activity.onViewAction(v, s);
		} else {
			BaseActivity.handleErrorDialogButton(this.manager.activity, v);
		}
	}
}
