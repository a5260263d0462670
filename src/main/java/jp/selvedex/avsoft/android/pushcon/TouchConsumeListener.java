package jp.selvedex.avsoft.android.pushcon;

import android.view.MotionEvent;
import android.view.View;

/** Consumes touch events */
final class TouchConsumeListener implements View.OnTouchListener {
    final NowPlaying nowPlaying;

    TouchConsumeListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    /**
     * Returning true also keeps this view's own click and long-click listeners from firing.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consume all touch events so they don't get dispatched to the view
        // beneath this view.
        return true;
    }
}
