package org.calmelin.android.widget;

/**
 * count ticks, all at the same point: position x and offset y, as fractions of the slider size.
 * A count of 0 draws nothing.
 */
final class FixedThumbAnchor implements TickPositions {
    private final int count;
    private final float x, y;

    FixedThumbAnchor(int count, float x, float y) {
        this.count = count;
        this.x = x;
        this.y = y;
    }

    @Override
    public final float getOffsetAt(int index) {
        return y;
    }

    @Override
    public final float getPositionAt(int index) {
        return x;
    }

    @Override
    public final int getTickCount() {
        return count;
    }
}
