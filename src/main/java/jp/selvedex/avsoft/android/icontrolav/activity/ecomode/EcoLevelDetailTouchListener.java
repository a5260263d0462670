/*
 * Decides at each touch-down whether the detail screen swallows the gesture. A taller first cover
 * means consume. Otherwise the first cover is hidden, the scrolling cover shown and the touch
 * passed on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.MotionEvent;
import android.view.View;

/**
 * エコレベル詳細画面のスクロール管理リスナ
 */
final class EcoLevelDetailTouchListener implements View.OnTouchListener {
	
	final EcoLevelDetailActivity activity;
	boolean isConsumeAction;
	
	EcoLevelDetailTouchListener(
			EcoLevelDetailActivity activity) {
		this.activity = activity;
		isConsumeAction = false;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		switch (arg1.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			//最初のカバーがスクロール用カバーより高ければイベントを消費する
			if (activity.disableFirstCover.getHeight() > activity.disableScrollingCover.getHeight()) {
				isConsumeAction = true;
			}
			else {
				//最初のカバーを隠してスクロール用カバーを表示する
				isConsumeAction = false;
				
				activity.disableFirstCover.setVisibility(View.INVISIBLE);
				activity.disableScrollingCover.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
		
		// Other actions return the decision made at the last touch-down.
		return isConsumeAction;
	}
}
