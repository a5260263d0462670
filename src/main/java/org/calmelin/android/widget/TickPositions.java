/*
 * Contract for an indexed set of tick offsets and positions.
 */
package org.calmelin.android.widget;

public interface TickPositions {
	
    public abstract float getOffsetAt(int index);
    public abstract float getPositionAt(int index);
    public abstract int getTickCount();
}
