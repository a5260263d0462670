/*
 * Turns raw touches on a tab layout into a pressed look and a click: a down marks the tab pressed,
 * and a later up passes the view to the activity's tab click listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** EcoManagerレイアウトViewのTouchListener
 *
 */
final class EcoManagerTouchListener implements View.OnTouchListener {
	boolean pressed;
	final EcoManagerActivity activity;
	
	/** コンストラクタ
	 * 
	 */
	EcoManagerTouchListener(EcoManagerActivity activity2) {
		this.activity = activity2;
		
		pressed = false;
	}
	
	/** レイアウトタッチイベント
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Masking drops the pointer index bits, so multi-touch actions match the plain constants.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// The touched view must be a ViewGroup, or the cast throws.
			activity.setTabPressed((ViewGroup)v, true);
			pressed = true;
			break;
			
		case MotionEvent.ACTION_UP:
			if (pressed) {
				// アップイベントで登録されたイベントを通知するのみ
				activity.tabClickListener.onClick(v);
				pressed = false;
			}
			break;
			
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			activity.setTabPressed((ViewGroup)v, false);
			pressed = false;
			break;

		default:
			break;
		}
		
		// Returning true after a down asks Android to keep sending this gesture's later events;
		// up, cancel and outside all return false.
		return pressed;
	}
}
