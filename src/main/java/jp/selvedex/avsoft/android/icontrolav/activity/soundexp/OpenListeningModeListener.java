/*
 * Dialog button listener that asks the activity to go to ListeningModeActivity; it accepts any
 * BaseActivity, ignores the dialog and the button index, and does not dismiss the dialog itself.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.listeningmode.ListeningModeActivity;

/**
 * リスニングモード画面へ遷移するボタンのリスナ.
 */
final class OpenListeningModeListener implements DialogInterface.OnClickListener {
	private final BaseActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	OpenListeningModeListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// アクティビティを開く
		activity.goTo(ListeningModeActivity.class);
	}
}
