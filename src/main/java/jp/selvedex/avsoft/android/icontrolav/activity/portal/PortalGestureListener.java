/*
 * Turns touch gestures on a Fy14PortalView into scrolling and selection. A down cancels any
 * running scroll and highlights the page under the finger. A drag moves the position directly and
 * marks the view active. A fast fling, or a tap, starts an animated scroll through the view's
 * PortalScroller; a tap also clears the highlight and reports the tapped index to the scroll
 * listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.view.GestureDetector;
import android.view.MotionEvent;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class PortalGestureListener extends GestureDetector.SimpleOnGestureListener {

    final Fy14PortalView view;

    PortalGestureListener(Fy14PortalView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log2.log("ACTION_DOWN");
        view.scrollHelper.cancel();
        int index = view.indexAt(e.getX());
        PortalDrawable sel = view.getItemAt(index);
        if (sel != null) {
            // The item under the touch is cast without a check, so every item in the sequence must
            // implement PortalPageListener.
            PortalPageListener pp = (PortalPageListener)sel;
            pp.onActivated(view);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log2.log("onFling(" + velocityX + ", " + velocityY + ")");
        // Flings slower than 400 px/s in either direction are not consumed. A faster fling aims
        // half a page ahead and rounds: position 2.0 flung with positive velocity gives 2.5, which
        // rounds to 3.
        int dir = (velocityX > 0f && velocityX >= 400f) ? 1 : ((velocityX < 0f && velocityX <= -400f) ? -1 : 0);
        if (dir != 0) {
            float position = view.getPosition();
            float dest = 0.5f * (position + (position + dir));
            view.scrollHelper.scrollTo(Math.round(dest));
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        Log2.log("onScroll");
        // Converts the pixel drag into position units: width 1000, total weight 5 and distanceX
        // 100 give -0.5. The sign is flipped because GestureDetector reports distanceX as the
        // previous x minus the current x.
        float diff = -distanceX * view.getTotalWeight() / (float)view.getWidth();
        view.scrollBy(diff);
        Fy14PortalView.updateActive(view, true);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Settles any partial drag onto a whole position before the tapped index is reported, and
        // the listener may then start another scroll from there.
        view.scrollHelper.snapToNearest();
        Log2.log("onSingleTapup");
        int index = view.indexAt(e.getX());
        PortalDrawable sel = view.getItemAt(index);
        if (sel instanceof PortalPageListener) {
            PortalPageListener pp = (PortalPageListener)sel;
            if (pp != null) {
                pp.stopHighlight();
            }
        }
        if (view.scrollListener != null) {
            view.scrollListener.onItemClick(view, index);
        }
        return true;
    }

}
