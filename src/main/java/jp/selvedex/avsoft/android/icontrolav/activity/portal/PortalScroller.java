/*
 * Animates the view's position toward a whole-number target by posting itself on the view.
 * scrollTo records the start time, the start position and a constant velocity of pageStep per
 * millisecond toward the target. Each run computes the distance travelled from elapsed time. It
 * then either lands exactly on the target and marks the view inactive, or sets the intermediate
 * position, keeps the view active and re-posts. cancel removes a pending run without moving the
 * view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

public final class PortalScroller
    implements Runnable {

    final Fy14PortalView view;

    private long startTime;

    private float startPosition;

    private int targetPosition;

    private float velocity;

    private float acceleration;

    public PortalScroller(Fy14PortalView view) {
        this.view = view;
    }

    final void snapToNearest() {
        float position = view.getPosition();
        scrollTo(Math.round(position));
    }

    final void scrollTo(int dest) {
        // The direction is taken from the current position, so a target equal to it moves forward
        // and settles on the first run. Acceleration stays 0, which makes the motion linear.
        float vel = view.pageStep * (float)(dest < view.getPosition() ? -1 : 1);
        float acc = 0.0f;
        view.removeCallbacks(this);
        startTime = System.currentTimeMillis();
        startPosition = view.getPosition();
        targetPosition = dest;
        velocity = vel;
        acceleration = acc;
        view.post(this);
        Log2.log("requestStart: pos=" + startPosition + " dest=" + targetPosition + " vel=" + vel + " acc=" + acc);
    }

    final void cancel() {
        view.removeCallbacks(this);
    }

    @Override
    public final void run() {
        view.removeCallbacks(this);
        long elapsed = System.currentTimeMillis() - startTime;
        float acc = acceleration;
        float t = elapsed;
        float accelVelocity = velocity;
        // With pageStep 0.002, starting at 2.0 toward 3, 400 ms of travel reaches 2.8, and by 500
        // ms the target is reached and set exactly.
        float accelPosition = (float)elapsed * velocity + acc * t * t / 2.0f;
        // the target has been reached or passed in the direction of travel
        boolean settled = (startPosition <= (float)targetPosition &&
                (float)targetPosition <= startPosition + accelPosition)
                || ((float)targetPosition <= startPosition &&
                startPosition + accelPosition <= (float)targetPosition);
        if (settled) {
            view.setPosition(targetPosition);
            Fy14PortalView.updateActive(view, false);
        }
        else {
            float remained = (float)targetPosition - startPosition;
            float accelVel = accelVelocity + (float)elapsed * acceleration;
            // A zero velocity, or one pointing away from the target, would never arrive, so the
            // scroll restarts toward the nearest whole position from where it stands.
            if (remained * accelVel <= 0.0f) {
                view.setPosition(startPosition + accelPosition);
                Fy14PortalView.updateActive(view, true);
                snapToNearest();
            }
            else {
                // The tick interval is 1000/spacing ms rounded, so spacing 60 gives 17 ms.
                view.postDelayed(this, Math.round(1000.0f / view.spacing));
                view.setPosition(startPosition + accelPosition);
                Fy14PortalView.updateActive(view, true);
            }
        }
    }
}
