/*
 * An image button that starts a repeat cycle on a long press. The cycle ends when the touch lifts
 * or DPAD_CENTER or ENTER is released. performLongClick records the press time, clears the repeat
 * count and posts repeatRunnable. A release removes that runnable; if a press was recorded, it
 * makes one final performRepeat(true) call and clears the time.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class RepeatingImageButton extends ImageButton {

	private long pressTime;
	private int repeatCount;

	private RepeatListener listener;

	long repeatDelay = 500;

	public RepeatingImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.imageButtonStyle);
	}

	public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setFocusable(true);
		// Long-clickable so a long press reaches performLongClick; focusable so key events arrive.
		setLongClickable(true);
	}

	static void repeatStep(RepeatingImageButton button) {
		button.performRepeat(false);
	}

	/**
	 * Does nothing without a listener. Otherwise each non-final step adds one to repeatCount, and
	 * the final call leaves it unchanged.
	 */
	final void performRepeat(boolean stopped) {

		SystemClock.elapsedRealtime();

		if (this.listener == null)
			return;

		if (!stopped)
			repeatCount++;
	}

	private Runnable repeatRunnable = new RepeatRunnable(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;
		switch (keyCode) {
		// DPAD_CENTER and ENTER always report the key press as handled.
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			super.onKeyDown(keyCode, event);
			handled = true;
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			removeCallbacks(this.repeatRunnable);
			// A pressTime of 0 means no long press is active, so releasing after a plain click
			// skips the final step.
			if (this.pressTime != 0L) {
				performRepeat(true);
				this.pressTime = 0L;
			}
			break;

		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Lifting the finger ends repeating just as releasing the key does.
		if (event.getAction() == MotionEvent.ACTION_UP) {

			removeCallbacks(this.repeatRunnable);

			if (this.pressTime != 0L) {
				performRepeat(true);
				this.pressTime = 0L;
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	public boolean performLongClick() {

		// Returns true without calling super, so any OnLongClickListener set on the view is not
		// invoked.
		this.pressTime = SystemClock.elapsedRealtime();
		this.repeatCount = 0;
		post(this.repeatRunnable);
		return true;
	}
}
