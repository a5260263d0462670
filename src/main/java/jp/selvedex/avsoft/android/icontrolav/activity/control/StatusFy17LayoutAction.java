/*
 * Turns circular drags on the volume dial into volume steps. Positions are measured from the
 * view's centre. A touch farther than 0.4 of the width returns false and is not handled. Down
 * records the angle and starts a touch on the current formatter, and up ends it. Move rotates the
 * dial image by the change in angle and sends rounded steps to onRotate.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.MotionEvent;
import android.view.View;

/**
 *
 * ControlActivityのリスナ
 *
 */
final class StatusFy17LayoutAction implements View.OnTouchListener {
    final ControlActivity activity;

    double lastAngle;

    StatusFy17LayoutAction(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
		boolean ret = true;

		activity.getVolumeFormatter();
		float w = view.getWidth();
		float h = view.getHeight();
		float cursorX = event.getX() - w / 2;
		float cursorY = event.getY() - h / 2;

		// The radius comes from the width alone, so on a tall view the active circle does not
		// reach the top or bottom.
		float radius = 0.4f * w;
		float squareDistance = cursorX * cursorX + cursorY * cursorY;
		if (squareDistance > radius * radius) {
			ret = false;
		} else {
			double angle = Math.atan2(cursorY, cursorX);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					this.lastAngle = angle;
				    activity.getVolumeFormatter().onTouchStart();
				break;
			case MotionEvent.ACTION_UP:
					activity.getVolumeFormatter().onTouchEnd();
				break;
			case MotionEvent.ACTION_MOVE:
				// Wraps the change into -π..π so that crossing atan2's ±180° seam is not read as a
				// near-full turn. Moving from 170° to -170° gives -340°, corrected to +20°.
				double diff = angle - this.lastAngle;
					if (diff < -Math.PI) {
					diff += 2 * Math.PI;
				} else if (diff > Math.PI) {
					diff -= 2 * Math.PI;
				}

				float diffDegree = (float) Math.toDegrees(diff);
					activity.getVolumeRotateView().addRotation(diffDegree);

				// One full turn makes 40 steps, so 9° is one step, and each event is clamped to
				// ±2. Example: 0.2 rad / 2π × 40 ≈ 1.27, which rounds to 1.
				double delta = diff / (2 * Math.PI) * 40;

				long deltaRounded;
				if (delta < -2) {
					deltaRounded = Math.round(-2);
				} else if (delta > 2) {
					deltaRounded = Math.round(2);
				} else {
					deltaRounded = Math.round(delta);
				}
				// lastAngle advances only when a step is sent, so small motions build up across
				// move events until they reach a step.
				if (deltaRounded != 0) {
					this.lastAngle = angle;
					//ステップを増減する
					activity.getVolumeFormatter().onRotate((int) deltaRounded);
				}
				break;
				}
			}
		return ret;
        }
}
