package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.util.AttributeSet;

import org.calmelin.android.widget.DiscreteSliderView;
import org.calmelin.util.TaggedLog;

/**
 * Speaker Level Adjustment Slider
 *
 * <h2>Layout Parameters</h2>
 * <ul>
 * <li><code>backgroundCenterX</code>: X coordinate of slider center</li>
 * <li><code>backgroundW/H</code>: Slider background dimension</li>
 * <li><code>cursorW</code>: Cursor width</li>
 * <li><code>markW<em>n</em></code>: Width of <em>n</em>-th mark</li>
 * <li><code>markH<em>n</em></code>: Height of <em>n</em>-th mark</li>
 * <li><code>markColor<em>n</em></code>: Color of <em>n</em>-th mark</li>
 * </ul>
 *
 */
public class ChLevSliderView extends DiscreteSliderView {
    /**
     * ログ.
     */
    static final TaggedLog log = new TaggedLog("ChLevSliderView", true);

    /**
     * 唯一のコンストラクタ.
     *
     * @param ctx コンテキスト
     * @param attrs データ
     */
    public ChLevSliderView(final Context ctx, final AttributeSet attrs) {
        // The painter receives this view and the same attrs. It is installed only after the
        // superclass constructor has run.
        super(ctx, attrs);
        setDrawable(new ChLevSliderPainter(this, ctx, attrs));
    }

    // Members the status screen calls
    /**
     * Height over width of the slider, the box its cursor drawable is fitted into (the drawable's
     * aspect, Layer.getSize, is height over width too).
     */
    static float computeAspect(final int width, final int height) {
        return width == 0 ? 0.0f : (float) height / (float) width;
    }
}
