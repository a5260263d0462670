package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

/**
 * iEQボタン用クリックリスナ.
 *
 */
final class FingerEqThirdClickListener implements View.OnClickListener {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqThirdClickListener(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every click goes to resetLevels, whichever view raised it.
		FingerEqActivity.resetLevels(activity);
	}

}
