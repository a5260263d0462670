/*
 * Draws the speaker level slider and gives its base class the geometry. The constructor creates
 * helper objects that each take this painter, then reads sizes and colors from layout attributes.
 * It then builds the base layer and resets the cursor and background. draw paints three layers in
 * a fixed order, and the three getters hand back the value mapper, index model and shape built
 * here.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import org.calmelin.android.widget.EdgeMapper;
import org.calmelin.android.widget.SliderPath;
import org.calmelin.android.widget.RectMapper;
import org.calmelin.android.widget.RelativeRange;
import org.calmelin.android.widget.ReversedInterpolator;
import org.calmelin.android.widget.SliderComponent;
import org.calmelin.android.widget.SliderRenderer3;
import org.calmelin.android.widget.ValueMapper;

/**
 * Speaker Level Adjustment Slider Painter.
 */
public final class ChLevSliderPainter extends SliderComponent {
    /**
     * Value mapper.
     */
    final ValueMapper cursorDrawable;

    /**
     * Cursor width.
     */
    final float cursorWidth;

    /**
     * Background drawable.
     */
    final RectMapper backgroundDrawable;

    /**
     * Background width.
     */
    private final float backgroundWidth;

    /**
     * Background height.
     */
    private final float backgroundHeight;

    /**
     * Background center.
     */
    final float backgroundCenterX;

    /**
     * Mark drawable.
     */
    final RelativeRange markDrawable;

    /**
     * Center mark width.
     */
    final float markWidth0;

    /**
     * Center mark height.
     */
    final float markHeight0;

    /**
     * Edge mark width.
     */
    final float markWidth1;

    /**
     * Edge mark height.
     */
    final float markHeight1;

    /**
     * Center mark color.
     */
    int markColor0;

    /**
     * Edge mark color.
     */
    int markColor1;

    /**
     * Labels.
     */
    final SliderPath labelDrawable;

    /**
     * Background region.
     */
    private final RectMapper trackDrawable;

    /**
     * Center mark renderer.
     */
    private final SliderRenderer3 centerMarkLayer;

    /**
     * Edge mark renderer.
     */
    private final SliderRenderer3 edgeMarkLayer;

    /**
     * Base renderer.
     */
    private final SliderRenderer3 baseLayer;

    /**
     * Reusable rectangle.
     */
    final Rect bounds;

    /**
     * The slider object.
     */
    final ChLevSliderView slider;
    
    /**
     * Constructor.
     *
     * @param slider the slider view
     * @param ctx context
     * @param attrs layout attributes
     */
    public ChLevSliderPainter(final ChLevSliderView slider,
            final Context ctx, final AttributeSet attrs) {
        // Java requires the super call first, and the slider view is also kept locally for the
        // helpers.
        super(slider, ctx, attrs);
        this.slider = slider;

        // The helpers get this painter before the size and color fields below are assigned, so any
        // of those fields read during their construction would still be zero.
        this.cursorDrawable = new ReversedInterpolator();
        this.backgroundDrawable = new ZoomSliderMirror(this);
        this.markDrawable = new ZoomSliderMirrorLevel(this);
        this.labelDrawable = new SliderMetrics(this);
        this.edgeMarkLayer = new OverlayLayer(this);
        // EdgeMapper wraps backgroundDrawable, so it must be created after it. getShape returns
        // this wrapper, not the raw background.
        this.trackDrawable = new EdgeMapper(backgroundDrawable, 3.0f);
        this.centerMarkLayer = new StatusRenderer(this);
        this.bounds = new Rect();
        
        // The attribute keys match the layout parameters documented on ChLevSliderView.
        this.cursorWidth = ChLevSliderView.readFloat(attrs, "cursorW", 0.65f);
        this.backgroundWidth = ChLevSliderView.readFloat(attrs, "backgroundW", 0.24f);
        this.backgroundHeight = ChLevSliderView.readFloat(attrs, "backgroundH", 0.98f);
        this.backgroundCenterX = ChLevSliderView.readFloat(attrs, "backgroundCenterX", 0.5f);

        // Suffix 0 is the center mark and suffix 1 the edge mark.
        this.markWidth0 = ChLevSliderView.readFloat(attrs, "markW0", 0.175f);
        this.markHeight0 = ChLevSliderView.readFloat(attrs, "markH0", 0.01f);
        this.markWidth1 = ChLevSliderView.readFloat(attrs, "markW1", 0.05f);
        this.markHeight1 = ChLevSliderView.readFloat(attrs, "markH1", 0.01f);
        // The fallback colors are a mid grey for the center mark and a darker grey for the edge
        // marks.
        this.markColor0 = ChLevSliderView.readColor(attrs, "markColor0", Color.rgb(0x80, 0x80, 0x80));
        this.markColor1 = ChLevSliderView.readColor(attrs, "markColor1", Color.rgb(0x40, 0x40, 0x40));

        // The base layer needs the center and background sizes, so it is built only after they are
        // read. The two resets run last, once every field is set.
        this.baseLayer = createCursor(backgroundCenterX, backgroundWidth, backgroundHeight);
        resetCursor();
        resetBackground();
    }

    @Override
    protected final ValueMapper getMapper() {
        return cursorDrawable;
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Later layers paint over earlier ones: the base first, then the center mark, then the
        // edge marks on top.
        this.baseLayer.draw(canvas);
        this.centerMarkLayer.draw(canvas);
        this.edgeMarkLayer.draw(canvas);
    }

    @Override
    protected final SliderPath getIndexModel() {
        return labelDrawable;
    }

    @Override
    protected final RectMapper getShape() {
        return trackDrawable;
    }
}
