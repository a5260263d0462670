package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.app.Dialog;
import android.view.View;

/**
 * リセットボタンのリスナです.
 */
final class ResetFeatureClickListener implements View.OnClickListener {
	/** 親アクティビティ */
	final SoundExpActivity activity;
	/** 機能項目リスト */
	private final FeatureGroup[] features;
	/** ダイアログ */
	private final Dialog dialog;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 * @param features
	 *            機能項目リスト
	 * @param dialog
	 *            ダイアログ
	 */
	ResetFeatureClickListener(SoundExpActivity activity,
			FeatureGroup[] features, Dialog dialog) {
		this.activity = activity;
		this.features = features;
		this.dialog = dialog;
	}

	/**
	 * All groups in the array are reset before the dialog is dismissed, so if the reset throws,
	 * the dialog stays open.
	 */
	@Override
	public final void onClick(View v) {
		// 設定値をリセットします。
		SoundExpActivity.beginUpdates(features);

		// ダイアログを閉じます。
		dialog.dismiss();
	}
}
