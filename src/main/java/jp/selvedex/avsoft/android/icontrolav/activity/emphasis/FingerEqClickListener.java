/*
 * Click listener that loads the preset on its FingerEqActivity for every click, whichever view
 * raised it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

/**
 * ボタン用クリックリスナ.
 *
 */
final class FingerEqClickListener implements View.OnClickListener {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqClickListener(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FingerEqActivity.loadPreset(activity);
	}

}
