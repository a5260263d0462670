/*
 * The drawing contract for one item of the portal strip, given its placement and its slot index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.graphics.Canvas;

public interface PortalDrawable {

    public void draw(Fy14PortalViewBase portalView, Canvas canvas, float top, float centerLeft, float centerRight, float scrollerWidth, int drawPosition);

}
