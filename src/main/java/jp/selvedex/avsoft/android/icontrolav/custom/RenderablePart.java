/*
 * Abstract drawable piece that reports an integer length and position besides drawing on a Canvas.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;

abstract class RenderablePart
{
    abstract void draw(Canvas canvas);
    
    abstract int getLength();
    
    abstract int getPosition();
}
