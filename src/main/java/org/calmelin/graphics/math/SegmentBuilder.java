/*
 * Collects a name and start and end points, then build hands itself to Segment, which copies the
 * arrays. Both points must be set with at least three values before build. The array setters keep
 * the caller's array, so edits to it made before build still take effect.
 */
package org.calmelin.graphics.math;

public final class SegmentBuilder {

    public SegmentBuilder(final String name) {
        this.name = name;
    }

    final String name;

    float[] start, end;

    public final Segment build() {
        return new Segment(this, (byte) 0);
    }

    public final SegmentBuilder setStart(final float X, final float Y, final float Z) {
        this.start = new float[3];
        this.start[0] = X;
        this.start[1] = Y;
        this.start[2] = Z;
        return this;
    }

    public final SegmentBuilder setStartArray(final float[] POSITION) {
        this.start = POSITION;
        return this;
    }

    public final SegmentBuilder setEnd(final float X, final float Y, final float Z) {
        this.end = new float[3];
        this.end[0] = X;
        this.end[1] = Y;
        this.end[2] = Z;
        return this;
    }

    public final SegmentBuilder setEndArray(final float[] END) {
        this.end = END;
        return this;
    }

}
