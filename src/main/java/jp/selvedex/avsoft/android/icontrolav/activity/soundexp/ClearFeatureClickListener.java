package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.app.Dialog;
import android.view.View;

/**
 * クリアボタンのリスナです.
 */
final class ClearFeatureClickListener implements View.OnClickListener {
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
	ClearFeatureClickListener(SoundExpActivity activity,
			FeatureGroup[] features, Dialog dialog) {
		this.activity = activity;
		this.features = features;
		this.dialog = dialog;
	}

	/**
	 * Values are cleared before dismissing. The array is held by reference, so element changes
	 * made after construction are also cleared here.
	 */
	@Override
	public final void onClick(View v) {
		// 設定値をクリアします。
		SoundExpActivity.endUpdates(features);

		// ダイアログを閉じます。
		dialog.dismiss();
	}
}
