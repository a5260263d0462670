package org.calmelin.graphics.math;

/**
 * Segment node. orient() places its origin at start and turns it toward end. The given pos or
 * builder start (the eye) is kept as end, where Camera.pickSegment puts the camera, looking back
 * at start (the point looked at).
 */
public final class Segment extends Model3d {

    private final float[] start = new float[3], up = new float[]{0, 1, 0}, end = new float[3];

    public Segment(final String name, final float[] pos, final float[] end) {
        super(name);
        System.arraycopy(end, 0, this.start, 0, this.start.length);
        System.arraycopy(pos, 0, this.end, 0, this.end.length);
        orient();
    }

    public final float length() {
        final float x = end[0] - start[0], y = end[1] - start[1], z = end[2] - start[2];
        return (float)Math.sqrt((x * x) + (y * y) + (z * z));
    }

    /**
     * Yaw about Y by atan2(dx, dz), applied only when dx or dz is non-zero. Then pitch about -X by
     * atan2(dy, horizontal length), applied only when that length is non-zero.
     */
    public final void orient() {
        getTransform().reset();
        getTransform().translate(start[0], start[1], start[2]);

        {
            final float dx = end[0] - start[0], dz = end[2] - start[2];
            if(dx != 0 || dz != 0) {
                getTransform().rotateAxis(Math.atan2(dx, dz), 0, 1, 0);
            }
            final double radH = Math.sqrt((dx * dx) + (dz * dz));
            if(radH != 0) {
                final float dy = end[1] - start[1];
                getTransform().rotateAxis(Math.atan2(dy, radH), -1, 0, 0);
            }
        }

        final Matrix4 resultMat4 = new Matrix4();
        getTransform().transformPoint(resultMat4.getMatrix());
        resultMat4.invert();

        final float[] temp = new float[]{0, 0, 0};
        resultMat4.transformPoint(temp);
        final float[] up = new float[]{this.up[0], this.up[1], this.up[2]};
        resultMat4.transformPoint(up);

        // Roll about Z from the transformed up vector. It is skipped when dy is 0 so atan2 is not
        // asked for a degenerate angle.
        final float dy = up[1] - temp[1];
        if(dy != 0) {
            final float dx = up[0] - temp[0];
            getTransform().rotateAxis(Math.atan2(dx, dy), 0, 0, 1);
        }
    }

    private Segment(final SegmentBuilder builder) {
        super(builder.name);
        System.arraycopy(builder.end, 0, start, 0, start.length);
        System.arraycopy(builder.start, 0, end, 0, end.length);
        orient();
    }

    /**
     * The byte only tells this package-level constructor apart from the private one, so
     * SegmentBuilder can reach it.
     */
    Segment(final SegmentBuilder builder, final byte unused) {
        this(builder);
    }

}
