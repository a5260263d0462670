/*
 * Abstract slot math for the portal: subclasses turn an item count, a width and a scroll offset
 * into a half-size, a spacing and a center x, and drawMarker combines the three into one circle
 * per call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.graphics.Canvas;
import android.graphics.Paint;

abstract class PortalGeometry {

    public abstract float getHalfWidth(float portalView);

    public abstract float getSpacing(int itemCount, float portalWidth, float lineWidth);

    public abstract float getCenterX(int index, int itemCount, float portalWidth, float scroll);

    /**
     * The circle sits vertically at getHalfWidth of the height, and getSpacing receives the height
     * as its line length, so with DefaultPortalGeometry the radius is half the smaller of the slot
     * width and the height.
     */
    public final void drawMarker(Canvas canvas, Paint lineColor, int index, int itemCount, float portalWidth, float portalHeight, float scroll) {
        float x = getCenterX(index, itemCount, portalWidth, scroll);
        float y = getHalfWidth(portalHeight);
        float r = getSpacing(itemCount, portalWidth, portalHeight);
        canvas.drawCircle(x, y, r, lineColor);
    }

}
