/*
 * A slider view whose integer value is kept within [min, max], configured from plain XML
 * attributes. The constructor reads the range, value and options, then picks a vertical or
 * horizontal renderer with one of three image styles. Touches go through a listener installed only
 * when a value listener is set. The renderer converts the touch to a value, which is stored, shown
 * in the value label if any, and reported. Setting the value from code also moves the renderer's
 * thumb unless the slider is locked.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.TaggedLog;

public class SliderView extends View {
    static private final TaggedLog logger = new TaggedLog( SliderView.class.getSimpleName(), true);
    /**
     * Three shared image sets; the constructor picks one from the is_vertical and resourceSet
     * attributes.
     */
    static private final SliderStyle defaultStyle = new SliderStyleBuilder()
                                                     .setBackground(R.drawable.avr11_32k_ip_vm_304)
                                                     .setThumb(R.drawable.avr12_32k_ip_co_1271)
                                                     .setActiveThumb(R.drawable.avr12_32k_ip_co_1272)
                                                     .build();
    static private final SliderStyle ecoStyle = new SliderStyleBuilder()
                                                   .setBackground(R.drawable.avr11_32k_ip_vm_304)
                                                   .setThumb(R.drawable.avr13_32k_ip_ec_2219)
                                                   .setActiveThumb(R.drawable.avr13_32k_ip_ec_2220)
                                                   .build();
    static private final SliderStyle verticalStyle = new SliderStyleBuilder()
                                                   .setBackground(R.drawable.avr14_32k_ip_st_5399)
                                                   .setThumb(R.drawable.avr12_32k_ip_co_1271)
                                                   .setActiveThumb(R.drawable.avr12_32k_ip_co_1272)
                                                   .build();

    /**
     * min, max and value stay consistent because value is written only through setValueInRange,
     * which rejects values outside [min, max].
     */
    int min;

    int max;

    int value;

    boolean showMark0 = true;

    boolean locked;

    final InteractivePart painter;

    private OnValueChangeListener listener;

    private TextView minLabel = null;

    private TextView maxLabel = null;

    private TextView valueLabel = null;

    private final boolean vertical;

    public SliderView(Context context,AttributeSet attributeSet) {
        super(context, attributeSet);
        this.locked = false;
       try {
            // A missing mark0 attribute gives false here, since "true".equals(null) is false. The
            // default true is kept only if the lookup itself throws.
            this.showMark0 = "true".equals( attributeSet.getAttributeValue(null, "mark0"));
        } catch (Exception e1) {
            // default showMark0 = true;
        }
        // The defaults -5, 5 and 0 apply when an attribute is missing or not an integer; parseInt
        // of null throws and is caught.
        int minValue = -5;
        try {
            minValue = Integer.parseInt( attributeSet.getAttributeValue(null, "min"));
        } catch (Exception e) {
        }
        int maxValue = 5;
        try {
            maxValue = Integer.parseInt( attributeSet.getAttributeValue(null, "max"));
        } catch (Exception e) {
        }
        int currentValue = 0;
        try {
            currentValue = Integer.parseInt( attributeSet.getAttributeValue(null, "value"));
        } catch (Exception e) {
        }

        String isVertical = attributeSet.getAttributeValue(null, "is_vertical");
        this.vertical = isVertical != null ? Boolean.parseBoolean(isVertical) : false;
        String resourceSet = attributeSet.getAttributeValue(null, "resourceSet");
        // is_vertical takes precedence; resourceSet is consulted only for horizontal sliders, and
        // only "ecomode" selects the eco images.
        if (this.vertical) {
            this.painter = new VerticalSliderRenderer(this, verticalStyle);
        } else {
            if ("ecomode".equals(resourceSet)) {
                this.painter = new HorizontalSliderRenderer(this, ecoStyle);
            } else {
                this.painter = new HorizontalSliderRenderer(this, defaultStyle);
            }
        }
        // If the XML gives min at or above max, setRange refuses, so min, max and value all stay
        // at 0.
        this.setRange(minValue, maxValue, currentValue);
    }

    // moves the slider to the touched point and notifies the listener if the value changed
    static boolean handleTouch(SliderView view, MotionEvent event) {
        // The renderer turns the touch point into a value.
        view.painter.moveTo(event.getX(), event.getY());
        int newValue = view.painter.getValue();
        // The listener hears only real changes that lie within the range; the return value reports
        // whether one happened.
        if (newValue != view.value && view.setValueInRange(newValue)) {
            view.notifyListener(newValue);
            return true;
        }
        return false;
    }

    final void notifyListener( int value) {
        if (this.listener != null) {
            this.listener.onValueChanged( this, value);
        }
    }

    /**
     * Updates the value and its label but not the renderer; an out-of-range value is rejected,
     * leaving everything unchanged.
     */
    final boolean setValueInRange(int newValue) {
        if (newValue >= min && newValue <= max) {
            this.value = newValue;
            this.valueLabel = this.valueLabel;
            if (this.valueLabel != null) {
                this.valueLabel.setText("" + this.value);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // external touch listeners are ignored
    }

    private OnTouchListener touchListener = new SliderTouchListener(this);

    /**
     * Set event listener to monitor updating value
     *
     */
    final public void setListener( OnValueChangeListener l) {
        this.listener = l;
        // A null listener also detaches the touch listener, so the slider then ignores touches.
        super.setOnTouchListener( l == null ? null : this.touchListener);
    }

    final public void setShowMark0(boolean showMark0) {
        if (showMark0 != this.showMark0) {
            this.showMark0 = showMark0;
            this.invalidate();
        }
    }

    final public boolean isShowMark0() {
        return this.showMark0;
    }

    /**
     * Set new value
     */
    final public boolean setValue(int value) {
        if (setValueInRange(value) == false) {
            return false;
        }
        // While locked, the stored value and label change but the thumb stays where it is.
        if (! locked) {
            this.painter.setValue(value);
        }
        return true;
    }

    final public boolean setRangeAtMin(int newmin, int newmax) {
        return this.setRange(newmin, newmax, newmin);
    }

    /**
     * Requires min strictly below max, e.g. (3, 3) is rejected with nothing changed. If value
     * falls outside the new range, the old value is kept, clamped into the new range, and true is
     * still returned.
     */
    final public boolean setRange(int newmin, int newmax, int value) {
        if (newmin >= newmax) {
            // empty or inverted range
            return false;
        }
        // The bounds are stored before setValue so its range check uses the new range.
        this.min = newmin;
        this.max = newmax;
        this.minLabel = this.minLabel;
        if (this.minLabel != null) {
            this.minLabel.setText("" + min);
        }
        this.maxLabel = this.maxLabel;
        if (this.maxLabel != null) {
            this.maxLabel.setText("" + max);
        }
        if (! this.setValue(value)) {
            // Example: with range (0, 5, 9) and an old value of 8, 9 is rejected and 8 is clamped
            // to 5.
            this.setValue(Math.max(newmin, Math.min(newmax, this.value)));
        }
        this.invalidate();
        return true;
    }

    final public int getValue() {
        return this.value;
    }

    final public int getMax() {
        return max;
    }

    final public int getMin() {
        return min;
    }

    final public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // drawing is delegated to the renderer
        this.painter.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh){
        // Pushes the current value back to the renderer, unless locked, so the thumb is placed
        // again for the new size.
        this.setValue(this.value);
    }

}
