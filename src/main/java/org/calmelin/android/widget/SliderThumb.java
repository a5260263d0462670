/*
 * Holds a thumb's value and drag state for AbsSliderView. A drag starts with startDrag or
 * jumpAndStartDrag, which ask the owner's onThumbPress and then record the start value and touch
 * point. dragTo recomputes the value from the offset since that point, and endDrag or cancelDrag
 * clear the drag flag and call onThumbReleased. Value changes during a gesture go through
 * updateValue, which calls onThumbMoved, while setValue does not.
 */
package org.calmelin.android.widget;

// Thumb of a slider; its value is a fraction of the track.
public final class SliderThumb {
    float value;
    boolean dragging;
    /**
     * Value and touch point when the drag began; computeValue measures from them, and cancelDrag
     * restores startValue.
     */
    float startValue, dragStartX, dragStartY;
    final AbsSliderView owner;
    private Object tag;
    private boolean moveOutOfCursor;

    protected SliderThumb(AbsSliderView rootView) {
        owner = rootView;
        dragging = false;
    }

    /**
     * The drawable turns the offset from the drag start into a fraction: a start at x 0.2 and a
     * touch at x 0.5 give dx 0.3 and dy 0, applied to startValue.
     */
    final float computeValue(SliderDrawable r, float x, float y) {
        float startX = dragStartX;
        float startY = dragStartY;
        float dx = x - startX;
        float dy = y - startY;
        return r.getFractionAt(dx, dy, startValue);
    }

    // restores the value held when the drag started
    static void cancelDrag(SliderThumb thumb) {
        // Only a running drag is cancelled, so a repeated cancel or an old active thumb does
        // nothing.
        if (thumb.dragging) {
            thumb.dragging = false;
            thumb.updateValue(thumb.startValue);
            thumb.owner.onThumbReleased(thumb);
        }
    }

    static boolean startDrag(SliderThumb thumb, float x, float y) {
        boolean accepted = thumb.owner.onThumbPress(thumb);
        if (accepted) {
            thumb.dragging = true;
            thumb.startValue = thumb.value;
            thumb.dragStartX = x;
            thumb.dragStartY = y;
        }
        return accepted;
    }

    // moves the thumb to the touched position, then starts dragging from there
    static boolean jumpAndStartDrag(SliderThumb thumb, SliderDrawable r, float x, float y) {
        boolean accepted = thumb.owner.onThumbPress(thumb);
        if (accepted) {
            thumb.dragging = true;
            if (r != null) {
                // The jump notifies the owner, and startValue is then taken from the new value so
                // later moves measure from the jump.
                thumb.updateValue(r.getFraction(x, y));
            }
            thumb.startValue = thumb.value;
            thumb.dragStartX = x;
            thumb.dragStartY = y;
        }
        return accepted;
    }

    final void updateValue(float newValue) {
        float oldValue = value;
        value = newValue;
        owner.onThumbMoved(this, oldValue);
    }

    static void dragTo(SliderThumb thumb, SliderDrawable r, float x, float y) {
        // Moves are ignored before a drag starts or after it ends.
        if (thumb.dragging && r != null) {
            thumb.updateValue(thumb.computeValue(r, x, y));
        }
    }

    static void endDrag(SliderThumb thumb, SliderDrawable r, float x, float y) {
        if (thumb.dragging) {
            thumb.dragging = false;
            if (r != null) {
                // The release position gives the final value before the owner is told of the
                // release.
                thumb.updateValue(thumb.computeValue(r, x, y));
            }
            thumb.owner.onThumbReleased(thumb);
        }
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float v) {
        value = v;
    }

    public final void setTag(Object t) {
        tag = t;
    }

    public final void setMoveOutOfCursor(boolean b) {
        moveOutOfCursor = b;
    }

    public final Object getTag() {
        return tag;
    }

    public final boolean isDragging() {
        return dragging;
    }

    public final boolean isMoveOutOfCursor() {
        return moveOutOfCursor;
    }
}
