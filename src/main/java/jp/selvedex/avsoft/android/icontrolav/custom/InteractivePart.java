/*
 * Abstract draggable element that holds an int value, draws on a Canvas, hit-tests a point and
 * moves to a point.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Canvas;

abstract class InteractivePart
{
    abstract int getValue();
    
    abstract void setValue(int value);
    
    abstract void draw(Canvas canvas);
    
    abstract boolean contains(float x, float y);
    
    abstract void moveTo(float x, float y);
}
