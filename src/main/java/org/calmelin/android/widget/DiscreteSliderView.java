/*
 * Slider over whole numbers from min to max, read from XML with defaults of 0, 1 and 0 for min,
 * max and value. The primary thumb stores a fraction: insideRatio turns a whole value into that
 * fraction, and valueAt rounds a fraction back. Moves report the rounded value to a
 * DiscreteListener, and release snaps the thumb onto the nearest whole value. A
 * DiscreteEventHandler in the thumb's tag can refuse presses.
 */
package org.calmelin.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DiscreteSliderView extends AbsSliderView {
    private int minValue;
    private int maxValue;
    private DiscreteListener listener;

    public DiscreteSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new DiscreteEventHandler(this, getPrimaryThumb());


        // parse.attr
        int minValue = 0;
        {
            String name = "min";
            minValue = readInt(attrs, name, minValue);
        }
        int maxValue = 1;
        {
            String name = "max";
            maxValue = readInt(attrs, name, maxValue);
        }
        int value = 0;
        {
            String name = "value";
            value = readInt(attrs, name, value);
        }

        // build model
        setRange(minValue, maxValue, value);

        // build ui
        SliderStyle style = parseStyle(context, attrs);
        SliderRenderer renderer = createRenderer(style);
        setDrawable(renderer);
    }

    private final int valueAt(float f) {
        float range = maxValue - minValue;
        // Math.round rounds halves up: with min 0 and max 4, fraction 0.6 gives 2.4 and then 2,
        // and fraction 0.625 gives 2.5 and then 3.
        int round = Math.round(f * range);
        return minValue + round;
    }

    private final void setRange(int min, int max, int value0) {
        // verify args
        String errMsg = null;
        // Equal bounds would make insideRatio divide by zero.
        if (min >= max) {
            errMsg = "DiscreteSliderView: min=" + min + " max=" + max;
        }

        // report illegal
        if (errMsg != null) {
            throw new RuntimeException(errMsg);
        }

        // build model
        minValue = min;
        maxValue = max;
        // The bounds must be stored before setValue runs, because it clamps against them.
        setValue(value0);
    }

    public final void setValue(int value0) {
        int value = value0;
        // Out-of-range values are clamped, not rejected: with a range of 0 to 4, 7 becomes 4.
        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }
        SliderThumb thumb = getPrimaryThumb();
        float a = insideRatio(value);
        // Sets the thumb directly, so onThumbMoved and the listener are not called.
        thumb.setValue(a);
        invalidate();
    }

    private final static DiscreteEventHandler findController(SliderThumb thumb) {
        DiscreteEventHandler result = null;

        Object tagObject = thumb.getTag();
        if (tagObject instanceof DiscreteEventHandler) {
            result = (DiscreteEventHandler) tagObject;
        }
        return result;
    }

    @Override
    public final SliderRenderer createRenderer(SliderStyle style) {
        return new DiscreteTickLayer(this, this, style);
    }

    public final float insideRatio(int i) {
        int max = maxValue;
        int min = minValue;
        // With min 0 and max 4, the value 2 gives 0.5.
        return (float) (i - min) / (float) (max - min);
    }

    @Override
    protected final void onThumbMoved(SliderThumb thumb, float previousRatio) {
        // The listener hears this rounded value on every move, even when it has not changed.
        int newValue = valueAt(thumb.getValue());

        DiscreteEventHandler hook = findController(thumb);
        if (hook != null) {
            DiscreteEventHandler.notifyGuardCancel(hook);
        }

        SliderThumb mainThumb = getPrimaryThumb();
        if (thumb == mainThumb) {
            boolean a = listener != null;
            if (a) {
                listener.onIndexChanged(newValue);
            }
        }

        invalidate();
    }

    @Override
    protected final boolean onThumbPress(SliderThumb thumb) {
        SliderThumb mainThumb = getPrimaryThumb();
        if (thumb == mainThumb) {
            boolean a = listener != null;
            // An inactive listener refuses presses on the primary thumb only.
            if (a && !listener.isActive()) {
                return false;
            }
        }

        DiscreteEventHandler hook = findController(thumb);
        return hook != null ? DiscreteEventHandler.checkGuard(hook) : true;
    }

    // snaps the thumb to the nearest whole value on release
    @Override
    protected final void onThumbReleased(SliderThumb thumb) {
        int value = valueAt(thumb.getValue());
        float newRatio = insideRatio(value);
        // Fraction 0.6 with a range of 0 to 4 snaps to 2 and then to 0.5; setValue here does not
        // fire onThumbMoved.
        thumb.setValue(newRatio);

        DiscreteEventHandler hook = findController(thumb);
        if (hook != null) {
            DiscreteEventHandler.notifyGuardEnd(hook);
        }

        SliderThumb mainThumb = getPrimaryThumb();
        if (thumb == mainThumb) {
            if (listener != null) {
                listener.onReset();
            }
        }

        invalidate();
    }

    public final int getValue() {
        SliderThumb thumb = getPrimaryThumb();
        float ratio = thumb.getValue();
        return valueAt(ratio);
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final void setMinValue(int minValue) {
        int min = minValue;
        // The upper bound becomes 24 whatever it was before. The current whole value is read
        // before the change and then clamped by setValue, and a min of 24 or more throws.
        int max = 24;
        int value = getValue();
        setRange(min, max, value);
    }

    public final void setListener(DiscreteListener listener) {
        this.listener = listener;
    }
}
