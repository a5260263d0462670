/*
 * A TextView that shrinks its font until the text fits on one line of its width. autoScale runs
 * after each layout and text change and always starts from the ceiling maxTextSize, so text that
 * becomes shorter grows back toward the ceiling.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoScaleTextLabel extends TextView {

    /**
     * Ceiling in pixels; 0 means unset and is then taken from the current text size.
     */
    public float maxTextSize = 0.0f;

    public AutoScaleTextLabel(final Context context) {
        super(context);
    }

    public AutoScaleTextLabel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

    public AutoScaleTextLabel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.getResources().getDisplayMetrics());
    }

    /**
     * Leaves the size alone while the text is empty or the width is still 0, as before the first
     * layout. Example: with a 30px ceiling and text measuring 260px in a 200px view, sizes 30, 29,
     * 28 and so on are tried until one measures under 200px.
     */
    private void autoScale() {
        if (this.maxTextSize == 0.0f) {
            this.maxTextSize = this.getTextSize();
        }
        final CharSequence text = this.getText();
        final int w = this.getWidth();
        if (text == null || text.length() == 0 || w == 0) {
            return;
        }
        float size = this.maxTextSize;
        // Trial sizes are set on a copy, so the label's own paint is not changed while measuring.
        final Paint tp = new Paint(this.getPaint());
        // Shrink one pixel at a time until the text fits, but not below 10px.
        while (true) {
            tp.setTextSize(size);
            float pw = tp.measureText(text, 0, text.length());
            if (size <= 10f || pw < w) {
                break;
            }
            --size;
        }
        // Uses the unit form of setTextSize, which this class does not override, so maxTextSize
        // keeps the ceiling for the next pass.
        this.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attrsArray = context.obtainStyledAttributes(attrs, jp.selvedex.avsoft.android.attrs.AttrIds.tabIndicatorAttrs);
        this.maxTextSize = attrsArray.getDimension(0, 0.0f);
        attrsArray.recycle();
        if (this.maxTextSize == 0.0f) {
            this.maxTextSize = this.getTextSize();
        }
        if (this.maxTextSize == 0.0f) {
            this.maxTextSize = this.spToPx(18);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.autoScale();
    }

    @Override
    public void setText(final CharSequence text, final android.widget.TextView.BufferType type) {
        super.setText(text, type);
        this.autoScale();
    }

    @Override
    public void setTextSize(final float size) {
        super.setTextSize(size);
        // Converts the sp argument to pixels, so a size set by a caller becomes the new ceiling.
        this.maxTextSize = this.spToPx(size);
    }

}
