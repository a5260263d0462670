package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

/**
 * Flatボタン用クリックリスナ.
 *
 */
final class FingerEqSecondClickListener implements View.OnClickListener {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqSecondClickListener(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every click goes to savePreset on the activity, whichever view raised it.
		FingerEqActivity.savePreset(activity);
	}

}
