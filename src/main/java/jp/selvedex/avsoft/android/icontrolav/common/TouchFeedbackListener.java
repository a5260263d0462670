/*
 * Touch listener that plays a fixed feedback animation when a press ends, with hooks that
 * subclasses override for the press, the release and the end of the animation. onTouch calls
 * onPressed on ACTION_DOWN and onReleased on ACTION_UP. Then, on either ACTION_UP or
 * ACTION_CANCEL, it starts the animation on the view found by viewId under parentView, which may
 * differ from the touched view. The animation is loaded once and reused, with this object as its
 * listener, so onFinished runs when it ends.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public class TouchFeedbackListener implements View.OnTouchListener, Animation.AnimationListener {
	private final Context context;
	private final View parentView;
	private final int viewId;
	private final int animationResId;
	private View cachedView;
	private Animation animation;
	
	public TouchFeedbackListener(Context context, View parentView, int viewId) {
		super();
		this.viewId = viewId;
		this.animationResId = R.anim.input_control_touch;
		this.parentView = parentView;
		this.context = context;
	}
	public final View getView() {
		if (this.cachedView == null) {
			this.cachedView = this.parentView.findViewById(this.viewId);
		}
		return this.cachedView;
	}

	protected boolean onReleased(View v) {
		return false;
	}

	protected boolean onPressed(TouchFeedbackListener self) {
    return false;
	}
	
	protected void onFinished(TouchFeedbackListener self) {
	}

  @Override public void onAnimationEnd(Animation animation) {
  	onFinished(this);
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }

  @Override public void onAnimationStart(Animation animation) {
  }

	@Override public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handled = this.onPressed(this);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture ends the feedback but gives no release action.
			if (event.getAction() == MotionEvent.ACTION_UP)
				handled = this.onReleased(v);
			View vw = this.getView();
			if (this.animation == null) {
				this.animation = AnimationUtils.loadAnimation(this.context, this.animationResId);
				this.animation.setAnimationListener(this);
			}
      vw.startAnimation(this.animation);
		default:
			break;
		}
		// Returning false, as the default hooks do, leaves the event to the view's own touch
		// handling.
		return handled;
	}
}
