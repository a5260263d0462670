/*
 * Touch listener that consumes every event by returning true; RadioSelectorView puts it on an
 * active block's mask so touches reaching the mask go no further.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.MotionEvent;
import android.view.View;

final class OnTouchBlocker implements View.OnTouchListener {
	
	final RadioSelectorView selector;

	OnTouchBlocker(RadioSelectorView selector) {
		this.selector = selector;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
