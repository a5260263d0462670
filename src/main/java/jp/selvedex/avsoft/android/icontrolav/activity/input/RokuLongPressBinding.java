/*
 * Press-and-hold binding. On touch down it marks the view pressed, starts a pulse animation on a
 * separate view and schedules a task that calls onAction at once and then every 200 ms. Touch up
 * or cancel stops the animation and removes the task. The handler and task are shared by every
 * press of this binding, so removing the callbacks ends any pending repeat.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class RokuLongPressBinding extends RokuActionBinding implements View.OnTouchListener {
	/**
	 * Bound to the Looper of the thread that builds the binding, and the repeats run on that
	 * thread.
	 */
	final Handler handler = new Handler();
	final int animationViewId;
	/**
	 * Created once in the constructor, so the same instance is posted and removed.
	 */
	final Runnable repeatTask;
	final RokuActivity activity101;
	
	RokuLongPressBinding(RokuActivity activity101, int viewId, int animationViewId) {
		super(activity101, viewId);
		this.repeatTask = new RokuRepeatRunnable(this);
		this.animationViewId = animationViewId;
		this.activity101 = activity101;
	}

	final void bind() {
	}

	final void unbind() {
		this.activity101.findViewById(this.viewId).setOnTouchListener(this);
	}

	// Repeats the action while the button is held down.
	public final boolean onTouch(View view, MotionEvent event) {
		// The animation runs on its own view, looked up separately from the touched view.
		View animationView = this.activity101.findViewById(this.animationViewId);
		View gView = this.activity101.findViewById(this.viewId);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.v("OnTouchListener", "ACTION_DOWN");
			Animation animButton = AnimationUtils.loadAnimation(
					this.activity101, R.anim.actionkey_and_roku_longpress_button_anim);
			gView.setPressed(true);
			animationView.startAnimation(animButton);
			// A zero delay queues the first onAction instead of calling it inline; the runnable
			// then reposts itself every 200 ms.
			this.handler.postDelayed(this.repeatTask, 0L);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Log.v("OnTouchListener", "ACTION_UP");
			animationView.clearAnimation();
			// Removes every queued run of the shared task, which ends the repeat chain.
			this.handler.removeCallbacks(this.repeatTask);
			break;
		}
		// Not consuming the event lets the view's own handling run. The up event reaches this
		// listener only if the view takes the gesture, and without it the repeat is never stopped.
		return false;
	}
}
