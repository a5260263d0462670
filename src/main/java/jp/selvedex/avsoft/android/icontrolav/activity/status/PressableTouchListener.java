package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.calmelin.util.TaggedLog;

/**
 * Touch listener that tracks the pressed child view of a container.
 */
public class PressableTouchListener implements View.OnTouchListener {
    /**
     * Application log.
     */
    static final TaggedLog log = Fy14StatusActivity.LOG;

    /**
     * Press listener.
     */
    private PressListener listener;

    /**
     * List item last pressed.
     */
    private View pressedView;

    /**
     * Temporary to decide a item included in particular point.
     */
    private final Rect hitRect;

    /**
     * Default constructor.
     */
    public PressableTouchListener() {
        this.listener = null;
        this.pressedView = null;
        this.hitRect = new Rect();
    }

    /**
     * Sets the pressed state of the specified item.
     *
     * @param item An item to be changed pressed state to yes
     */
    private void setPressedState(final View item) {
        if (item != null) {
            item.setPressed(true);
            if (listener != null) {
                final PressListener current = listener;
            }
        }
    }

    /**
     * Clears the pressed state of the specified item.
     *
     * @param item An item to be changed pressed state to no
     */
    private void clearPressedState(final View item) {
        if (item != null) {
            item.setPressed(false);
            if (listener != null) {
                final PressListener current = listener;
            }
        }
    }

    /**
     * Customization point for child classes.
     *
     * @param item Clicked item
     */
    protected void onItemClicked(final View item) {

    }

    /*
     * (非 Javadoc)
     *
     * @see android.view.View.OnTouchListener#onTouch(android.view.View,
     *      android.view.MotionEvent)
     */
    @Override public boolean onTouch(final View v, final MotionEvent event) {
        // v must be a ViewGroup, or the cast throws ClassCastException; the listener belongs on a
        // container.
        final ViewGroup parentView = (ViewGroup) v;
        final int x = Math.round(event.getX());
        final int y = Math.round(event.getY());
        final int childCount = parentView.getChildCount();

        // Determines the item for passed coordinate.
        View touched = null;
        // The first visible child in child order whose hit rect, in parent coordinates, contains
        // the rounded point wins.
        for (int i = 0; i < childCount; ++i) {
            final View view = parentView.getChildAt(i);
            boolean hasTouched = false;
            if (view != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.getHitRect(hitRect);
                    hasTouched = hitRect.contains(x, y);
                }
            }
            if (hasTouched) {
                touched = view;
                break;
            }
        }
        boolean processed = false;
        // getAction is not masked, so secondary-pointer actions fall to the default branch.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Touch point
            pressedView = touched;
            if (pressedView != null) {
                if (listener != null) {
                    final PressListener current = listener;
                }
            }
            setPressedState(pressedView);
            processed = true;
            break;
        case MotionEvent.ACTION_UP:
            // Touch release point
            clearPressedState(pressedView);
            // The UP position is not checked. The click goes to whichever child MOVE last tracked,
            // and to nothing if the finger was dragged off all children.
            if (pressedView != null) {
                this.onItemClicked(pressedView);
                if (listener != null) {
                    final PressListener current = listener;
                }
            }
            pressedView = null;
            processed = true;
            break;
        case MotionEvent.ACTION_MOVE:
            // During touching, selection range has been changed.
            // @see android.view.MotionEvent#ACTION_MOVE
            if (pressedView != touched) {
                clearPressedState(pressedView);
                pressedView = touched;
                setPressedState(pressedView);
            }
            processed = true;
            break;
        case MotionEvent.ACTION_CANCEL:
            // Touch cancelled: release the pressed item without clicking it.
            clearPressedState(pressedView);
            pressedView = null;
            processed = true;
            break;
        // Returns false and keeps pressedView unchanged.
        default:
            // Other actions are not handled
            // @see android.view.MotionEvent#ACTION_CANCEL
            break;
        }
        return processed;
    }
}
