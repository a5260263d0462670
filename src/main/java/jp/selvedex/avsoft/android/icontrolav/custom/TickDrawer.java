/*
 * Abstract strategy for drawing one tick mark onto a canvas.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;

abstract class TickDrawer {
    abstract void drawTick(final Canvas canvas_, final float pos_, final float scale_);
}
