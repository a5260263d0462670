/*
 * Adds scroll state and touch handling to the segmented portal view: it records whether scrolling
 * is active and a whole-page base from which the fractional offset is measured, tells every page
 * and an optional listener when that state changes or the position settles, and passes touches to
 * a gesture detector only while some page reports active.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

public class Fy14PortalView extends Fy14PortalViewBase {

    /**
     * Values of 0 or below make getCenterIndex fall back to the middle of the sequence; -1 is the
     * start value.
     */
    int              centerIndex;
    private float    epsilon              = 0.000005f;
    float            pageStep             = 0.008f;
    float            spacing              = 24.0f;

    boolean          active               = false;
    int              baseOffset;

    PortalListener   scrollListener;
    public final PortalScroller scrollHelper = new PortalScroller(this);
    private final GestureDetector.SimpleOnGestureListener gestureListener = new PortalGestureListener(this);
    private GestureDetector               gestureDetector;

    public Fy14PortalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.centerIndex = -1;
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
    }

    public Fy14PortalView(Context context) {
        super(context);
        this.centerIndex = -1;
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
    }

    /* update the active state and notify the pages and the listener */
    static void updateActive(Fy14PortalView view, boolean active) {
        // Activating rounds the position into baseOffset; while already active it is re-rounded
        // only after moving a full page, e.g. base 2 with position 2.9 keeps offset 0.9, while 3.0
        // resets the base to 3. Deactivating keeps the base.
        float position = view.getPosition();
        if (active) {
            if (view.active) {
                float delta = position - view.baseOffset;
                if ((delta <= -1.0f) || (delta >= 1.0f)) {
                    view.baseOffset = Math.round(position);
                }
            } else {
                view.baseOffset = Math.round(position);
            }
        }
        view.active = active;
        float offset = position - view.baseOffset;
        Iterator<PortalDrawable> iter = view.getSequence().iterator();
        // Every sequence element is cast to PortalPageListener, so each page must implement it.
        while (iter.hasNext()) {
            ((PortalPageListener) iter.next()).onSelectionChanged(view, view.active);
        }
        if (view.scrollListener != null) {
            view.scrollListener.onScrolled(view, view.active, offset);
        }
    }

    /* configured center index, or the middle of the sequence */
    static int getCenterIndex(Fy14PortalView view) {
        // Example: a sequence of 5 gives 5 / 2 + 1 = 3 when no positive index is configured.
        return (view.centerIndex > 0) ? view.centerIndex : (view.getSequence().size() / 2 + 1);
    }

    public final void setScrollListener(PortalListener listener) {
        this.scrollListener = listener;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final float getOffset() {
        // Zero while inactive; otherwise position 2.4 with base 2, for instance, gives 0.4.
        return this.active ? (this.getPosition() - this.baseOffset) : 0;
    }

    public final void dispatchChange() {
        Iterator<PortalDrawable> iter = this.getSequence().iterator();
        while (iter.hasNext()) {
            ((PortalPageListener) iter.next()).onDeactivated(this);
        }
        if (this.scrollListener != null) {
            this.scrollListener.onPositionSettled(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        boolean anyActive = false;

        Iterator<PortalDrawable> iter = this.getSequence().iterator();
        while (iter.hasNext()) {
            PortalPageListener page = (PortalPageListener) iter.next();
            anyActive = anyActive || page.isActive();
        }
        if (anyActive) {
            // The detector gets the event first; only an up it did not consume snaps to the
            // nearest page. With no active page the event is left unconsumed.
            if (this.gestureDetector.onTouchEvent(event)) {
                result = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                Log2.log("ACTION_UP");
                this.scrollHelper.snapToNearest();
                result = true;
            }
        }

        return result;
    }


}
