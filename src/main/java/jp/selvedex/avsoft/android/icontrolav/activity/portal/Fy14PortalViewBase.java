package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import org.calmelin.util.IndexedIterable;
import org.calmelin.util.ListWrapper;

/**************************************************************************************************
 *  Base view of Portal Activity
 **************************************************************************************************/
public class Fy14PortalViewBase extends View {

    private IndexedIterable sequence = Fy14PortalViewBase.EMPTY_SEQUENCE;
    private float[]         weights = null;
    private float           position = 0.0f;

    /**
     * A shared empty sequence, so the sequence is never null.
     */
    private final static IndexedIterable EMPTY_SEQUENCE = new ListWrapper(new ArrayList());

    /**
     * Compute the boundary of a segment, shifted by the fractional part of the position.
     */
    private static float computeOffset(float[] weights, int index, float position) {
        /* segment position */
        int   base   = (int) position;
        // This is the fraction of the position within its page, in [0,1). The cast truncates
        // toward zero, so negative fractions need 1 added. For example, -0.3 gives 0.7 and 2.25
        // gives 0.25.
        float offset = position - (float) base + (((position < (float) base) && (base <= 0)) ? 1.0f : 0.0f);
        float result = 0.0f;

        /* split into segments and retrieve upperbound of base offset */
        float portion = weights[0];
        // Sums the weights before index mod length, then adds that fraction of the next weight.
        // Weights must be non-empty. For {0.76,1.66,0.76}, index 1 and fraction 0.25 give 0.76 +
        // 0.415 = 1.175. Index 3 wraps to 0, which is smaller than the previous boundary.
        for (int segment = 0; segment < (index % weights.length); segment++) {
            result += portion;
            portion = weights[segment + 1];
        }

        /* add segmented offset */
        result += portion * offset;
        return result;
    }

    /**
     * Convert segmented index [0..weights.length] to sequence index [0..(sequence.size()-1)]
     * @param size size of sequence
     * @return sequence index, or -1 if the sequence is empty
     */
    private static int computeIndex(int index, float position, int size) {
        int result;
        if (size <= 0) {
            result = -1;
        } else {
            /* segment position */
            int base = (int) position;
            // value is index minus floor(position).
            int value = (index - base) + (((position < (float) base) && (base <= 0)) ? 1 : 0);
            int quotient = (value >= 0) ? 0 : 1;
            // Wraps into [0,size) for negative values too, since (1-size)*value is non-negative
            // and congruent to value. For size 5, -2 gives 8 % 5 = 3.
            result = ((1 - quotient * size) * value) % size;
        }
        return result;
    }

    public Fy14PortalViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fy14PortalViewBase(Context context) {
        super(context);
    }

    /**
     * sum of weight properties.
     */
    private static float sumWeights(float[] weights) {
        // A null array sums to 0.
        float result = 0.0f;
        if (weights != null) {
            for (float segment : weights) {
                result += segment;
            }
        }
        return result;
    }

    public final float getWeight(int index) {
        return this.weights[index];
    }

    public final void scrollBy(float delta) {
        this.setPosition(this.position + delta);
    }

    public final void setSequence(IndexedIterable sequence) {
        // null restores the shared empty sequence.
        this.sequence = (sequence != null) ? sequence : Fy14PortalViewBase.EMPTY_SEQUENCE;
    }

    public final void setWeights(float[] weights) {
        // The array is copied, so later changes to the caller's array have no effect. A null array
        // fails here.
        this.weights = new float[weights.length];
        System.arraycopy(weights, 0, this.weights, 0, weights.length);
        this.invalidate(); /* trigger draw */
    }

    /**
     * get item in segment specified.
     * @param index segment index for view
     * @return {@link PortalDrawable} item, or null if the sequence is empty
     */
    public final PortalDrawable getItemAt(int index) {
        /* apply cursor */
        int itemIndex = Fy14PortalViewBase.computeIndex(index, this.position, this.sequence.size());
        // Returns null when the sequence is empty.
        return (itemIndex >= 0) ? (PortalDrawable) this.sequence.get(itemIndex) : null;
    }

    public final void setPosition(float position) {
        this.position = position;
        this.invalidate(); /* trigger draw */
    }

    /**
     * get segment index by target point;
     * @param point window-coordination target point.
     */
    public final int indexAt(float point) {
        /* check */
        if ((this.weights == null) || (point < 0.0f)) {
            return -1;
        }

        /* zone */
        float base     = 0.0f;
        float newBase  = 0.0f;
        float segment  = Fy14PortalViewBase.sumWeights(this.weights);
        if (segment == 0.0f) {
            return -1;
        }
        // base is still 0 here, so this is simply the width.
        float pageSize = Math.abs(this.getWidth() - base);
        // Checks weights.length+1 boundaries, because a fractional position leaves a partial slot
        // at each edge. A boundary that wraps counts as the total weight. A point past the last
        // boundary gives -1.
        for (int zone = 0; zone < (this.weights.length + 1); zone++) {
            newBase = Fy14PortalViewBase.computeOffset(this.weights, zone, this.position);
            /* wrapped segment ends at the total weight */
            base = (newBase < base) ? segment: newBase;
            if (point <= (pageSize * base / segment + 0.0f)) {
                return zone;
            }
        }
        return -1;
    }

    public final IndexedIterable getSequence() {
        return this.sequence;
    }

    public final int   getCount() {
        return this.weights.length;
    }

    public final float getPosition() {
        return this.position;
    }

    public final float getTotalWeight() {
        return Fy14PortalViewBase.sumWeights(this.weights);
    }

    /**
     * object draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /* initialize */
        float height = this.getHeight();
        float base    = 0.0f;
        float newBase = 0.0f;
        float width  = this.getWidth();

        /* check */
        if (canvas == null) {
            return;
        } else if (this.weights == null) {
            return;
        }

        int   size     = this.sequence.size();
        if (size <= 0) {
            return;
        }

        /* zone */
        float segment = Fy14PortalViewBase.sumWeights(this.weights);
        // Nothing is drawn for an empty sequence or a zero total weight, so computeIndex never
        // returns -1 inside the loop.
        if (segment == 0.0f) {
            return;
        }
        // Each zone draws between the previous boundary and its own, in weight units. The trailing
        // partial zone closes at the total weight.
        for (int zone = 0; zone < (this.weights.length + 1); zone++) {
            newBase = Fy14PortalViewBase.computeOffset(this.weights, zone, this.position);
            /* wrapped segment ends at the total weight */
            if (newBase < base) {
                newBase = segment;
            }
            ((PortalDrawable) this.sequence.get(Fy14PortalViewBase.computeIndex(zone, this.position, size))).draw(
                    this,
                    canvas,
                    height,
                    base,
                    newBase,
                    width,
                    zone);
            base = newBase;
        }
    }

    /**
     * view size is changed.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
       super.onSizeChanged(width, height, oldW, oldH);
       this.invalidate(); /* trigger draw */
    }
}
