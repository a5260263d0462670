/*
 * Gesture callbacks for GuideFlingTouchListener: every gesture is claimed on down, and a mostly
 * vertical fling moves the owner's activity to the current slot pair's first or second slot.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.MotionEvent;

final class GuideGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
	final GuideFlingTouchListener owner;
	
	GuideGestureListener(GuideFlingTouchListener g) {
		super();
		owner = g;
	}
	
	@Override
	public final boolean onDown(MotionEvent motionevent)
	{
		// Returning true keeps the detector tracking this gesture, so onFling can still be
		// reported later.
		return true;
	}
	
	@Override
	public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
	{
		double angle = Math.atan2(velocityY, velocityX);
		double absAngle = Math.abs(angle);
		// only mostly vertical flings (between 45 and 135 degrees) trigger a transition
		if(absAngle >= 0.7853981633974483 && absAngle <= 2.356194490192345)
		{
			// Screen y grows downward, so a downward fling gives a positive angle and goes back to
			// the first slot; an upward one goes to the second. Example: velocity (0, 500) gives
			// pi/2.
			if(angle > 0.0)
				return owner.activity.transitionBackTo(TransitionBarActivity.currentSlotPair().firstSlot);
			else
				return owner.activity.transitionToItem(TransitionBarActivity.currentSlotPair().secondSlot);
		}
		// Mostly horizontal flings are consumed without any action.
		return true;
	}
}
