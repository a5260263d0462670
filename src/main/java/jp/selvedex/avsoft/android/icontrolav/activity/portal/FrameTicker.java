/*
 * Drives a page's frame animation at 12 frames per second through a Runnable posted on the portal
 * view. startAnimation records a start time and start frame and schedules run. Each run re-posts
 * itself about every 83 ms while the item is available, derives the frame from elapsed time and
 * invalidates the view. stopAnimation cancels the pending run.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

final class FrameTicker
implements Runnable {

    final PortalPage owner;

    long startTime;

    int startFrame;

    Fy14PortalView portalView;

    FrameTicker(PortalPage page) {
        portalView = null;
        owner = page;
    }

    public void startAnimation(Fy14PortalView view) {
        portalView = view;
        if (portalView != null) {
            // Removing before posting keeps at most one pending run, even when start is called
            // repeatedly.
            portalView.removeCallbacks(this);
            portalView.post(this);
        }
        startTime = System.currentTimeMillis();
        startFrame = owner.getFrameIndex();
    }

    public void stopAnimation() {
        if (portalView != null) {
            portalView.removeCallbacks(this);
        }
        portalView = null;
    }

    @Override
    public void run() {
        if (portalView == null) {
            return;
        }
        portalView.removeCallbacks(this);
        if (owner.item.isAvailable()) {
            // round(1000/12) is 83 ms. The re-post happens before the frameArray check, so the
            // loop keeps ticking while frames are not loaded.
            portalView.postDelayed(this, Math.round(1000.0f / 12.0f));
        }
        if (owner.frameArray == null) {
            return;
        }
        long t = System.currentTimeMillis() - startTime;
        float FPS = 12.0f;
        int nextFrame = startFrame;
        // The frame comes from elapsed time, not from counting ticks, so late ticks skip frames:
        // start frame 2 and 500 ms later give 2+6=8, which wraps to 3 for 5 frames.
        nextFrame += Math.round((float)t * FPS / 1000.0f);
        owner.setFrameIndex(nextFrame % owner.frameArray.length());
        portalView.invalidate();
    }
}
