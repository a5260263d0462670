/*
 * View click listener that closes the Dialog passed in at construction, whichever view was
 * clicked; nothing else is changed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.app.Dialog;
import android.view.View;

/**
 * ダイアログを閉じるボタンのリスナです.
 */
final class DismissClickListener implements View.OnClickListener {

	/** 親アクティビティ */
	final SoundExpActivity activity;
	/** ダイアログ */
	private final Dialog dialog;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 * @param dialog
	 *            ダイアログ
	 */
	DismissClickListener(SoundExpActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// ダイアログを閉じます。
		dialog.dismiss();
	}
}
