/*
 * Turns touches on a control's view into its callback's press and release, showing the pressed
 * state while the finger is down.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.MotionEvent;
import android.view.View;

final class ControlTouchListener implements View.OnTouchListener {
	final ControlItem item;

	ControlTouchListener(ControlItem callback) {
		item = callback;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setPressed(true);
			item.callback.onPress();
			break;
		case MotionEvent.ACTION_UP:
		// Cancel counts as a release, so an interrupted touch still runs onRelease.
		case MotionEvent.ACTION_CANCEL:
			item.callback.onRelease();
			v.setPressed(false);
			break;
		}

		// Consuming every event keeps the later up or cancel coming to this listener.
		return true;
	}
}
