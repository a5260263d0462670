/*
 * Routes clicks on the detail screen: the back button closes the detail screen and the reset
 * button opens the reset confirmation, both through the activity's static helpers, while any other
 * view is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

/**
 * 共通のボタンリスナ
 */
final class EcoLevelDetailButtonListener implements View.OnClickListener {
	
	final EcoLevelDetailActivity activity;
	
	EcoLevelDetailButtonListener(
			EcoLevelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.backButton) {
			EcoLevelDetailActivity.closeDetail(activity);
		}
		else if (v == activity.resetButton) {
			//レベル値を初期化
			EcoLevelDetailActivity.showResetConfirm(activity);
		}
	}
}
