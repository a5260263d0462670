/*
 * Draws one line of text from a bitmap rendered in advance. Text narrower than the view is placed
 * by gravity. Wider text waits 15 seconds, then scrolls left and starts over. resetScroll stops
 * any pending or running pass and decides whether to schedule a new one; ScrollStarter builds the
 * animator, ScrollUpdateListener feeds scrollOffset back, and ScrollAnimatorListener schedules the
 * next pass.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class ScrollLabel extends View {

    /**
     * Width from the last layout; resetScroll runs only when it changes.
     */
    private int lastWidth;

    private String text;

    private TextPaint textPaint;

    /**
     * Width of the rendered text in pixels, read by ScrollStarter to size each pass; 0 when there
     * is no text.
     */
    int textWidth;

    private int textHeight;

    private int gravity;

    private Bitmap textBitmap;

    /**
     * How far the bitmap is shifted left, written by ScrollUpdateListener; used only when the text
     * does not fit.
     */
    float scrollOffset;

    private Handler handler = new Handler();

    private Runnable scrollStarter = new ScrollStarter(this);

    ValueAnimator scrollAnimator;

    public ScrollLabel(final Context context) {
        super(context);
        this.readAttributes(context, null);
    }

    public ScrollLabel(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        this.readAttributes(context, attrs);
    }

    public ScrollLabel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    /**
     * Null or empty text drops the bitmap and repaints once if a bitmap existed. Otherwise the
     * bitmap width is the measured width rounded up, e.g. 123.4 px gives 124, and the baseline
     * sits at the ascent so glyphs begin at the top. New text restarts scrolling from offset 0.
     */
    private void redrawText() {
        if (this.text == null || this.text.length() == 0) {
            if (this.textBitmap != null) {
                this.textBitmap = null;
                this.textWidth = 0;
                this.textHeight = 0;
                this.invalidate();
            }
            return;
        }
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        final TextPaint textPaint = this.textPaint;
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        final int width = (int) Math.ceil(textPaint.measureText(this.text));
        final int height = (int) Math.ceil(Math.abs(fm.top) + fm.bottom);
        this.textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Tags the bitmap with the display density its sizes were measured in.
        this.textBitmap.setDensity(metrics.densityDpi);
        this.textWidth = width;
        this.textHeight = height;
        final Canvas textCanvas = new Canvas(this.textBitmap);
        textCanvas.drawText(this.text, 0, Math.abs(fm.ascent), textPaint);
        this.resetScroll();
        this.invalidate();
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        if (attrs != null) {
            final TypedArray attrsArray = context.obtainStyledAttributes(attrs,
                    jp.selvedex.avsoft.android.attrs.AttrIds.tabBarAttrs);
            this.textPaint.setTextSize(attrsArray.getDimension(1, this.defaultTextSize()));
            this.textPaint.setColor(attrsArray.getColor(2, Color.BLACK));
            // Indices: 0 text, 1 size, 2 colour, 3 gravity. Without attributes gravity stays 0
            // and the text draws at the top-left corner.
            this.gravity = attrsArray.getInt(3, Gravity.TOP | Gravity.LEFT);
            this.text = attrsArray.getString(0);
            attrsArray.recycle();
        } else {
            textPaint.setTextSize(this.defaultTextSize());
        }
        this.redrawText();
    }

    private void resetScroll() {
        // Listeners are removed before cancel because cancelling also ends the animator, and
        // ScrollAnimatorListener would otherwise schedule a new pass.
        this.handler.removeCallbacks(this.scrollStarter);
        if (this.scrollAnimator != null) {
            this.scrollAnimator.removeAllListeners();
            this.scrollAnimator.cancel();
            this.scrollAnimator = null;
        }
        this.scrollOffset = 0f;
        // A hidden or detached label stays at offset 0 with nothing scheduled; onVisibilityChanged
        // calls back here when visibility changes.
        if (this.getVisibility() != View.VISIBLE || this.getParent() == null) {
            return;
        }
        // Scrolling needs text at least as wide as the view: in a 300 px view, 280 px text stays
        // still while 300 px text scrolls.
        if (this.getWidth() == 0 || this.textWidth < this.getWidth()) {
            this.invalidate();
            return;
        }
        this.scheduleScroll();
    }

    final void scheduleScroll() {
        this.scrollOffset = 0f;
        this.postInvalidate();
        // Also called at the end of every pass, so each pass begins after the same 15 s pause at
        // offset 0.
        this.handler.postDelayed(this.scrollStarter, 15000);
    }

    private float defaultTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16
                , this.getResources().getDisplayMetrics());
    }

    public final void setText(final String newText) {
        // Compares references, so only passing the same String instance skips the re-render.
        if (this.text != newText) {
            this.text = newText;
            this.redrawText();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        float x = 0f;
        float y;
        final Bitmap textBitmap = this.textBitmap;
        if (textBitmap == null) {
            return;
        }
        // Any other vertical gravity draws at y = 0.
        switch (this.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y = this.getPaddingTop();
                break;
            case Gravity.BOTTOM:
                y = this.getHeight() - this.getPaddingBottom() - this.textHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                y = this.getPaddingTop() + (this.getHeight() - this.getPaddingTop()
                        - this.getPaddingBottom() - this.textHeight) / 2f;
                break;
            default:
                y = 0f;
                break;
        }
        // Same strict test as in resetScroll. Centring example: width 300, padding 10 on each side
        // and text 200 px give x = 10 + 80 / 2 = 50. An unmatched horizontal gravity keeps x = 0.
        if (this.textWidth < this.getWidth()) {
            switch (this.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = this.getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = this.getWidth() - this.getPaddingRight() - this.textWidth;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    x = this.getPaddingLeft() + (this.getWidth() - this.getPaddingRight()
                            - this.getPaddingLeft() - this.textWidth) / 2f;
                    break;
                default:
                    break;
            }
        } else {
            // The offset grows from 0 and moves the text left; an offset of 50 draws the bitmap
            // from x = -50.
            x = -this.scrollOffset;
        }
        canvas.drawBitmap(textBitmap, x, y, null);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        if (width != this.lastWidth) {
            this.lastWidth = width;
            this.resetScroll();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measures as a plain View, so the text does not affect the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        // Also runs when an ancestor's visibility changes, and restarts or stops the scroll cycle.
        super.onVisibilityChanged(changedView, visibility);
        this.resetScroll();
    }

}
