/*
 * Draws a row of page marks: onDraw asks a PortalGeometry painter for pageCount + 2 background
 * marks at the current page offset, then a foreground mark for the current page on top. Each
 * setter stores its value and invalidates, so the marks redraw on the next frame.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * class PageMarkView
 */
public class PageMarkView extends View {

    /**
     * The painter field is never reassigned in this class, so every instance draws with this one
     * shared geometry.
     */
    private final static PortalGeometry DEFAULT_PAINTER = new DefaultPortalGeometry();

    private final Paint foregroundPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final Paint gradientPaint   = new Paint();

    private int pageCount       = 1;
    private int currentPage     = 0;
    private int foregroundColor = Color.rgb(255, 255, 255);
    private int backgroundColor = Color.rgb(88, 88, 88);
    private float pageOffset    = 0.0f;

    private PortalGeometry painter = PageMarkView.DEFAULT_PAINTER;

    /**
     * constructor
     */
    public PageMarkView(Context context, AttributeSet attrs) {
        // Colors are copied into the paints once here; onDraw uses only the paints.
        super(context, attrs);

        /* setup colors */
        this.foregroundPaint.setColor(this.foregroundColor);
        this.backgroundPaint.setColor(this.backgroundColor);
    }

    public final void setPageOffset(float offset) {
        this.pageOffset = offset;
        this.invalidate(); /* trigger draw */
    }

    public final void setPageCount(int count) {
        this.pageCount = count;
        this.invalidate(); /* trigger draw */
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        this.invalidate(); /* trigger draw */
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width  = this.getWidth();
        float height = this.getHeight();

        // Runs pageCount + 2 times, e.g. 3 pages draw indices 0 to 4; each call also gets
        // pageCount and the offset.
        for (int index = 0; index < (this.pageCount + 2); index++) {
            this.painter.drawMarker(
                    canvas,
                    this.backgroundPaint,
                    index,
                    this.pageCount,
                    width,
                    height,
                    this.pageOffset);
        }
        // Drawn last so it lands over the background marks, with a fixed offset of 1.0 instead of
        // pageOffset.
        this.painter.drawMarker(
                canvas,
                this.foregroundPaint,
                this.currentPage,
                this.pageCount,
                width,
                height,
                1.0f);
        return;
    }

    
    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
        // Gradient across the new width: opaque black at both edges, fully transparent from 33% to
        // 66%, repeating beyond the view.
        this.gradientPaint.setShader(new LinearGradient(
                0.0f,
                0.0f,
                width,
                0.0f,
                new int[] {
                        Color.argb(255, 0, 0, 0),
                        Color.argb(0, 0, 0, 0),
                        Color.argb(0, 0, 0, 0),
                        Color.argb(255, 0, 0, 0)
                }, new float[] {
                        0.0f,
                        0.33f,
                        0.66f,
                        1.0f
                }, Shader.TileMode.REPEAT));
    }
}
