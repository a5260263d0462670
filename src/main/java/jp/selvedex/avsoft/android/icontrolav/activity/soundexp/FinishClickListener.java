/*
 * Dialog button listener that closes the dialog and then finishes the activity, whichever button
 * was pressed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.DialogInterface;

/**
 * Activityを閉じるボタンのリスナです.
 */
final class FinishClickListener implements DialogInterface.OnClickListener {

	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	FinishClickListener(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ダイアログを閉じてアクティビティを終了します。
		dialog.dismiss();
		// Dismissing first keeps the dialog from outliving the activity that is being finished.
		activity.finish();
	}
}
