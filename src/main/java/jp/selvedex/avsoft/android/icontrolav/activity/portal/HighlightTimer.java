/*
 * Shows a one-second touch highlight on a page. setHighlightView clears any previous view's
 * highlight, marks the new one highlighted and posts run to clear the flag after 1000 ms.
 * PortalPage reads highlighted in draw to overlay white.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.view.View;

final class HighlightTimer
implements Runnable {

    final PortalPage owner;

    private View highlightView;

    public boolean highlighted;

    HighlightTimer(PortalPage portalPage) {
        owner = portalPage;
        highlighted = false;
    }

    /**
     * Passing null only clears the current highlight and schedules nothing.
     */
    final void setHighlightView(View view) {
        if (highlightView != null) {
            highlightView.removeCallbacks(this);
            highlighted = false;
            highlightView.invalidate();
        }
        highlightView = view;
        if (highlightView != null) {
            highlightView.removeCallbacks(this);
            highlighted = true;
            highlightView.invalidate();
            highlightView.postDelayed(this, 1000L);
        }
    }

    @Override
    public final void run() {
        highlighted = false;
        if (highlightView != null) {
            highlightView.invalidate();
            highlightView = null;
        }
    }
}
