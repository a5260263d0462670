/*
 * Base view for sliders whose thumbs hold a value as a fraction of the track. Touch events are
 * normalized to fractions of the view size and posted to the view's message queue. The static
 * handlePress, handleDrag, handleRelease and handleCancel methods drive a gesture on the thumb
 * chosen at press time. SliderThumb calls back into onThumbPress, onThumbMoved and
 * onThumbReleased, which subclasses implement. A SliderDrawable set through setDrawable does hit
 * testing, turns touch offsets into values and paints the view, while static helpers read slider
 * attributes from XML.
 */
package org.calmelin.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// A touch on a thumb starts dragging it; a touch elsewhere moves a thumb
// that may move out of the cursor to the touched position.
public abstract class AbsSliderView extends View {

    public static final ValueMapper LINEAR_MAPPING = new LinearMapping();
    public static final RectMapper EXPONENTIAL_MAPPING = new ZeroRectMapper();
    public static final Painter REVERSE_MAPPING = new NoopPainter();
    public static final TickPositions ANCHOR_ZERO = new FixedThumbAnchor(0, 0f, 0f);
    public static final TickPositions ANCHOR_LEFT = new FixedThumbAnchor(1, 0f, 0f);
    public static final TickPositions ANCHOR_BOTTOM_RIGHT = new FixedThumbAnchor(1, 1f, 0f);
    public static final TickPositions ANCHOR_TOP_LEFT = new FixedThumbAnchor(1, 0f, 1f);
    public static final TickPositions ANCHOR_TOP_RIGHT = new FixedThumbAnchor(1, 1f, 1f);
    public static final TickPositions ANCHOR_CENTER = new FixedThumbAnchor(1, 0.5f, 0.5f);
    public static final TickPositions DEFAULT_ANCHOR = ANCHOR_CENTER;
    public static final TickPositions ANCHOR_BOTTOM_CENTER = new FixedThumbAnchor(1, 0.5f, 0.0f);
    SliderDrawable drawable;
    /**
     * Holds the thumbs checked by handlePress, in order. The constructor adds primaryThumb first,
     * so it is tried before any later thumb.
     */
    final List thumbs = new ArrayList();
    final SliderThumb primaryThumb = new SliderThumb(this);
    /**
     * The thumb that accepted the last press. handleDrag, handleRelease and handleCancel act on
     * it, and only handlePress assigns it.
     */
    SliderThumb activeThumb = null;
    private final Drawable.Callback drawableCallback = new SliderCallback(this);
    /**
     * The last posted move runnable. Each new touch event removes it from the queue if it has not
     * run yet, so a stale move is dropped.
     */
    private Runnable pendingPress = null;

    public AbsSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs.add(primaryThumb);
        boolean defaultMove = false;
        // Only the primary thumb reads this attribute. It defaults to false, so by default a touch
        // away from that thumb does not move it.
        boolean canMoveOutOfCursor = readBoolean(attrs, "canMoveOutOfCursor", defaultMove);
        primaryThumb.setMoveOutOfCursor(canMoveOutOfCursor);
    }

    /**
     * Height over width of the drawable's intrinsic size, or 1 when there is no drawable; a 200
     * wide by 100 high drawable gives 0.5.
     */
    protected static final float getAspectRatio(Drawable drawable0) {
        float d = 1.0f;
        if (drawable0 != null) {
            float a = drawable0.getIntrinsicWidth();
            float b = drawable0.getIntrinsicHeight();
            d = b / a;
        }
        return d;
    }

    /**
     * Returns 0 unless the attribute text starts with '@'. The rest is looked up by name in the
     * app's own package with no default type, so it must carry its type, and getIdentifier returns
     * 0 when nothing matches.
     */
    protected static int readResourceId(Context context, AttributeSet attrs, String name) {
        int id = 0;
        Resources resources = context.getResources();
        String attrName = null;
        String attr = attrs.getAttributeValue(attrName, name);
        int length = attr == null ? 0 : attr.length();
        if (length != 0 && attr.charAt(0) == '@') {
            // resource name: '@'+resourceName
            String resName = attr.substring(1);
            String defType = null;
            String defPackage = context.getPackageName();
            id = resources.getIdentifier(resName, defType, defPackage);
        }
        return id;
    }

    /**
     * Drawables are left null and only resource ids are read. Defaults are no reverse, mark and
     * background visible, size and ratio factors of 1, mark color 0xFF404040, a lower mark ratio
     * of 0.01 and 0 degrees.
     */
    public static SliderStyle parseStyle(Context context, AttributeSet attrs) {
        SliderStyle result = new SliderStyle();
        boolean bDefault = false;
        result.reverse = readBoolean(attrs, "isReverse", bDefault);
        bDefault = true;
        result.markVisible = readBoolean(attrs, "isMarkVisible", bDefault);
        result.backgroundVisible = readBoolean(attrs, "isBackgroundVisible", bDefault);
        int bgId = readResourceId(context, attrs, "background");
        result.backgroundResId = bgId;
        result.backgroundDrawable = null;
        float f = 1.0f;
        result.backgroundWidth = readFloat(attrs, "backgroundW", f);
        f = 1.0f;
        result.backgroundHeight = readFloat(attrs, "backgroundH", f);
        int cursor = readResourceId(context, attrs, "cursor");
        result.cursorResId = cursor;
        result.cursorDrawable = null;
        f = 1.0f;
        result.cursorRatio = readFloat(attrs, "cursorRatio", f);
        int colorMark = 0xFF404040;
        result.markColor = readColor(attrs, "markColor", colorMark);
        f = 1.0f / 100.0f;
        result.markRatioDown = readFloat(attrs, "markRatioD", f);
        float degreeDefault = 0.0f;
        result.degrees = readFloat(attrs, "degrees", degreeDefault);
        f = 1.0f;
        result.markRatioUp = readFloat(attrs, "markRatioU", f);
        return result;
    }

    // Starts dragging the thumb under the touch, or else moves a thumb
    // that may move out of the cursor to the touched position.
    static void handlePress(AbsSliderView view, float x, float y) {
        // With no drawable there is nothing to hit test, so the press is ignored.
        SliderDrawable renderer = view.drawable;
        if (renderer != null) {
            Iterator iterator = view.thumbs.iterator();
            while (iterator.hasNext()) {
                SliderThumb thumb = (SliderThumb) iterator.next();
                // A thumb whose press the owner refuses is skipped, and the next thumb is tried.
                if (renderer.hitTest(x, y, thumb.getValue()) && SliderThumb.startDrag(thumb, x, y)) {
                    view.activeThumb = thumb;
                    view.getParent();
                    // Setting the pressed state leads to drawableStateChanged, which passes the
                    // new state to the drawable.
                    view.setPressed(true);
                    return;
                }
            }
            // This second pass runs only when no thumb under the touch accepted, and only thumbs
            // allowed to move out of the cursor can jump.
            Iterator outside = view.thumbs.iterator();
            while (outside.hasNext()) {
                SliderThumb thumb = (SliderThumb) outside.next();
                if (thumb.isMoveOutOfCursor() && SliderThumb.jumpAndStartDrag(thumb, renderer, x, y)) {
                    view.activeThumb = thumb;
                    view.getParent();
                    view.setPressed(true);
                    return;
                }
            }
        }
    }

    private static boolean readBoolean(AttributeSet attrs, String name, boolean defVal) {
        boolean b;
        {
            String ns = null;
            // A null namespace matches the attribute by its bare name.
            b = attrs.getAttributeBooleanValue(ns, name, defVal);
        }
        return b;
    }

    protected static final float inverseRatio(float m, float c) {
        return c / m;
    }

    public static float readFloat(AttributeSet attrs, String name, float defVal) {
        String code = null;
        String value = attrs.getAttributeValue(code, name);
        try {
            // An absent attribute gives null, which makes parseFloat throw; that case and
            // unparseable text both leave defVal.
            defVal = Float.parseFloat(value);
        } catch (Throwable ignored) {
        }
        return defVal;
    }

    protected static int readInt(AttributeSet a, String key, int defVal) {
        String ns = null;
        return a.getAttributeIntValue(ns, key, defVal);
    }

    static void handleDrag(AbsSliderView view, float x, float y) {
        if (view.activeThumb != null) {
            SliderThumb.dragTo(view.activeThumb, view.drawable, x, y);
        }
    }

    protected static final float ratioCapped(float c, float m) {
        // Scale that fits c into m, capped at 1: c 200 with m 100 gives 0.5, and c 50 gives 1.
        return c < m ? 1f : m / c;
    }

    public static int readColor(AttributeSet attrs, String name, int defValue) {
        String value = attrs.getAttributeValue(null, name);
        try {
            // Color.parseColor throws on null or unknown text, so those cases keep defValue.
            defValue = Color.parseColor(value);
        } catch (Throwable ignored) {
        }
        return defValue;
    }

    static void handleCancel(AbsSliderView view) {
        if (view.activeThumb != null) {
            // Restores the value the thumb had when the drag began.
            SliderThumb.cancelDrag(view.activeThumb);
        }
        view.getParent();
        view.setPressed(false);
    }

    static void handleRelease(AbsSliderView view, float x, float y) {
        if (view.activeThumb != null) {
            SliderThumb.endDrag(view.activeThumb, view.drawable, x, y);
        }
        view.getParent();
        view.setPressed(false);
    }

    protected static final float complementRatio(float c, float m) {
        // c as a fraction of m, capped at 1: c 50 with m 100 gives 0.5.
        return c < m ? c / m : 1f;
    }

    protected final SliderThumb getPrimaryThumb() {
        return primaryThumb;
    }

    public SliderRenderer createRenderer(SliderStyle style) {
        // Subclasses override this to choose their own layer; the base class passes this view both
        // as owner and as the second argument.
        return new BackgroundLayer(this, this, style);
    }

    /**
     * SliderThumb calls this after every value change made through updateValue, passing the value
     * from before the change.
     */
    protected abstract void onThumbMoved(SliderThumb thumb, float previousValue);

    protected final void setDrawable(SliderDrawable d) {
        // The old drawable is detached first so it no longer invalidates or schedules work on this
        // view.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        drawable = d;
        if (drawable != null) {
            drawable.setCallback(drawableCallback);
        }
    }

    /**
     * Returning false refuses the drag and lets handlePress try the next thumb.
     */
    protected abstract boolean onThumbPress(SliderThumb thumb);

    /**
     * Called when a drag ends or is cancelled, after the final value has been set.
     */
    protected abstract void onThumbReleased(SliderThumb thumb);

    public final boolean isDragging() {
        // Reflects the primary thumb only.
        return primaryThumb.isDragging();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (drawable != null) {
            int[] state = getDrawableState();
            drawable.setState(state);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        super.onTouchEvent(event);
        if (pendingPress != null) {
            removeCallbacks(pendingPress);
            pendingPress = null;
        }
        // Coordinates become fractions of the view size: x 150 on a view 300 pixels wide is 0.5.
        float x = event.getX() / getWidth();
        float y = event.getY() / getHeight();

        int eventType = event.getAction();
        // Action codes 0 to 3 are down, up, move and cancel; any other action returns false.
        if (eventType == 0) {
            // press
            Runnable runnable = new PositionRunnable(this, x, y);
            post(runnable);
            result = true;
        } else if (eventType == 1 || eventType == 3) {
            // release or cancel
            boolean extreme = eventType == 1;
            // Up and cancel post different runnables, and both report the event as handled.
            if (extreme) {
                Runnable extremeRunnable = new ShiftRunnable(this, x, y);
                post(extremeRunnable);
            } else {
                Runnable runnable = new RefreshRunnable(this, x, y);
                post(runnable);
            }
            result = true;
        } else if (eventType == 2) {
            // moving
            pendingPress = new OffsetRunnable(this, x, y);
            post(pendingPress);
            result = true;
        }

        return result;
    }
}
