/*
 * Slider over a float range from min to max, read from XML with defaults of 0, 1 and 0 for min,
 * max and value. The constructor rejects a min that is not below max, clamps the start value into
 * the range and stores it on the primary thumb as a fraction of the range. The press, move and
 * release callbacks consult a ContinuousEventHandler kept in the thumb's tag and an optional
 * ContinuousCheck listener.
 */
package org.calmelin.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ContinuousSliderView extends AbsSliderView {
    private float minValue;
    private float maxValue;
    private ContinuousCheck listener;

    public ContinuousSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ContinuousEventHandler(this, getPrimaryThumb());

        // parse attr
        float min = readFloat(attrs, "min", 0.0f);
        float max = 1.0f;
        {
            max = readFloat(attrs, "max", 1.0f);
        }
        float value = 0.0f;
        {
            value = readFloat(attrs, "value", 0.0f);
        }

        // verify parsed
        String errMsg = null;
        // Equal bounds would make the fraction below divide by zero, so they throw along with
        // reversed bounds.
        if (min >= max) {
            errMsg = "ContinuousSliderView: min=" + min + " max=" + max;
        }
        if (errMsg != null) {
            throw new RuntimeException(errMsg);
        }

        // build model (envelop parsed attrs)
        minValue = min;
        maxValue = max;
        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }

        float unitValue;
        {
            float diff = maxValue - minValue;
            // min 10, max 20 and value 15 give 0.5; a missing value reads as 0, is raised to 10
            // and gives 0.
            unitValue = (value - minValue) / diff;
        }
        // setValue does not call onThumbMoved, so nothing is notified here.
        getPrimaryThumb().setValue(unitValue);

        // build view
        invalidate();
        SliderStyle style = parseStyle(context, attrs);
        SliderRenderer renderer = createRenderer(style);
        setDrawable(renderer);
    }

    private final static ContinuousEventHandler findController(SliderThumb thumb) {
        ContinuousEventHandler result = null;

        // A tag of any other type, or no tag, yields null.
        Object tagObject = thumb.getTag();
        if (tagObject instanceof ContinuousEventHandler) {
            result = (ContinuousEventHandler) tagObject;
        }
        return result;
    }

    @Override
    public final SliderRenderer createRenderer(SliderStyle style) {
        return new ContinuousTickLayer(this, this, style);
    }

    @Override
    protected final void onThumbMoved(SliderThumb thumb, float previousValue) {
        ContinuousEventHandler hook = findController(thumb);
        if (hook != null) {
            ContinuousEventHandler.notifyGuardCancel(hook);
        }

        SliderThumb mainThumb = getPrimaryThumb();
        if (thumb == mainThumb) {
            if (listener != null) {
                ContinuousCheck current = listener;
            }
        }

        invalidate();
    }

    @Override
    protected final boolean onThumbPress(SliderThumb thumb) {
        boolean result;

        // the listener may refuse a press on the primary thumb
        SliderThumb main = getPrimaryThumb();
        // The listener can refuse presses on the primary thumb only.
        if (thumb == main && listener != null && !listener.check()) {
            result = false;
        } else {
            ContinuousEventHandler hook = findController(thumb);
            // Without a handler in the tag, the press is accepted.
            result = hook != null ? ContinuousEventHandler.checkGuard(hook) : true;
        }
        return result;
    }

    @Override
    protected final void onThumbReleased(SliderThumb thumb) {
        ContinuousEventHandler hook = findController(thumb);
        if (hook != null) {
            ContinuousEventHandler.notifyGuardEnd(hook);
        }

        SliderThumb main = getPrimaryThumb();
        if (thumb == main) {
            if (listener != null) {
                ContinuousCheck current = listener;
            }
        }

        invalidate();
    }

    public final float getMinValue() {
        return minValue;
    }

    public final float getMaxValue() {
        return maxValue;
    }
}
