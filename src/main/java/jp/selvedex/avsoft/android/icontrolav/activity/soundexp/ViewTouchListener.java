/*
 * Wraps each raw touch in a TouchEvent and dispatches it only while the view has a viewListener;
 * otherwise it returns false so other handlers get the touch.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class ViewTouchListener implements View.OnTouchListener {
	final SoundExpViewBase view;

	ViewTouchListener(SoundExpViewBase view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (view.viewListener != null) {
			new TouchEvent(view, event.getAction(), event.getX(), event.getY(), (byte) 0).dispatch();
			return true;
		}

		return false;
	}
}
