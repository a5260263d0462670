/*
 * Touch listener that passes every event to a GestureDetector built on a GuideGestureListener,
 * which reaches the activity through this listener's activity field; onTouch returns what the
 * detector returns.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GuideFlingTouchListener implements View.OnTouchListener {
	final TransitionBarActivity activity;
	private final GestureDetector.SimpleOnGestureListener gestureListener;
	private final GestureDetector gestureDetector;
	
	GuideFlingTouchListener(TransitionBarActivity t, Context c) {
		activity = t;
		gestureListener = new GuideGestureListener(this);
		gestureDetector = new GestureDetector(c, gestureListener);
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return gestureDetector.onTouchEvent(motionevent);
	}
}
