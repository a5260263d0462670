/*
 * A full-size frame that PopupWrapper places behind a popup. It turns a back key press, or a touch
 * outside the popup's view, into PopupWrapper.dismiss.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

final class PopupFrameLayout extends FrameLayout {
	final PopupWrapper owner;

	public PopupFrameLayout(PopupWrapper owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The first down of Back is consumed and tracked. Only a matching, uncanceled up
		// dismisses, so an untracked up does not dismiss.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Without a dispatcher state the key cannot be tracked, so it is passed on normally.
			if(getKeyDispatcherState() == null) {
				return super.dispatchKeyEvent(event);
			}
			if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				KeyEvent.DispatcherState state2 = getKeyDispatcherState();
				if(state2 != null) {
					state2.startTracking(event, this);
				}
				return true;
			} else if(event.getAction() == KeyEvent.ACTION_UP) {
				KeyEvent.DispatcherState state = getKeyDispatcherState();
				if(state != null && state.isTracking(event) && !event.isCanceled()) {
					this.owner.dismiss();
					return true;
				}
				return super.dispatchKeyEvent(event);
			} else {
				return super.dispatchKeyEvent(event);
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		int x = (int) event.getX();
		int y = (int) event.getY();
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			int left = (int) this.owner.view.getX();
			int top = (int) this.owner.view.getY();
			Rect rect = new Rect(left, top, this.owner.view.getWidth() + left,top + this.owner.view.getHeight());
			if(!rect.contains(x, y)) {
				this.owner.dismiss();
			}
		} else if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.owner.dismiss();
		} else {
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	@Override
	public void sendAccessibilityEvent(int eventType) {
		// Redirects accessibility events to the popup's view once that view exists.
		if(this.owner.view != null) {
			this.owner.view.sendAccessibilityEvent(eventType);
		} else {
			super.sendAccessibilityEvent(eventType);
		}
	}
}
