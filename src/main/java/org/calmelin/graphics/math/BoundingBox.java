/*
 * Axis-aligned box, stored as center, size and the min and max corners derived from them, that
 * tests a line segment against itself. intersect first rejects a segment that lies wholly beyond
 * one face on any axis. Otherwise it takes the axis whose face the segment reaches last, places
 * the point on that face, and solves the other two coordinates from the line through src and dst.
 * The point is accepted only if it lies inside both the segment's extent and the box, and a src
 * already inside the box is returned as is.
 */
package org.calmelin.graphics.math;

import org.calmelin.util.TaggedLog;

public final class BoundingBox extends Bounds {

    private static final TaggedLog TAG = new TaggedLog("BoundingBox", true, (byte) 0);

    private BoundingBox() {

        this(0, 0, 0, 1, 1, 1);

    }

    public BoundingBox(final float X, final float Y, final float Z,
                final float WIDTH, final float HEIGHT, final float DEPTH) {

        this(new float[]{X, Y, Z}, new float[]{WIDTH, HEIGHT, DEPTH});

    }

    private final float[] center = new float[3], size = new float[center.length];

    private final float[] min, max;

    /**
     * Example, box center 0 size 2 so min -1 and max 1, src (-3,0,0), dst (3,0,0): axis 0 fraction
     * is (-1+3)/6 = 1/3 and the other axes get -1, so axis 0 wins. Its face is min -1 because
     * center 0 is not below src -3, and the slopes to y and z are 0, so result is (-1,0,0) and
     * true. result needs three slots.
     */
    @Override
    public final boolean intersect(final float[] src, final float[] dst, final float[] result) {
        boolean noIntersect = true;
        final float[] collideFraction = new float[center.length];
        for(int axis = 0; axis < center.length; axis++) {
            // Same values as the min and max fields; these locals shadow them inside this loop.
            final float min = center[axis] - (size[axis] / 2),
                    max = center[axis] + (size[axis] / 2);
            if(src[axis] < min) {
                if(dst[axis] < min) {
                    //on minus, never intersect
                    return false;
                }
                //fraction of the segment at which it reaches the slab
                collideFraction[axis] = (min - src[axis]) / (dst[axis] - src[axis]);
                noIntersect = false;
            } else if(src[axis] > max) {
                if(dst[axis] > max) {
                    return false;
                }
                collideFraction[axis] = (max - src[axis]) / (dst[axis] - src[axis]);
                noIntersect = false;
            } else {
                //source lies within the slab on this axis
                collideFraction[axis] = -1;
            }
        }
        // Reached only when src lies inside the slab on all three axes, so src itself is the hit.
        if(noIntersect) {
            System.arraycopy(src, 0, result, 0, center.length);
            return true;
        }

        final float[] delta = {src[0] - dst[0], src[1] - dst[1], src[2] - dst[2]};

        final float[] sum = {src[0] + dst[0], src[1] + dst[1], src[2] + dst[2]};

        for(int compIdx = 0; compIdx < center.length; compIdx++) {
            final int cw = (compIdx + 1) % center.length, ccw = (compIdx + 2) % center.length;
            // Only the axis with the largest fraction, the face the segment enters last, is tried.
            // Axes inside their slab carry -1 and cannot win while another axis has a positive
            // fraction; on ties each tied axis is tried in turn.
            if(collideFraction[compIdx] < collideFraction[cw] || collideFraction[compIdx] < collideFraction[ccw]) {
                continue;
            }

            // src lies strictly outside this slab here and dst is not on the same side, so the
            // face nearer src is the one crossed and delta on this axis is non-zero in the
            // divisions below.
            if(center[compIdx] < src[compIdx]) {
                result[compIdx] = max[compIdx];
            } else {
                result[compIdx] = min[compIdx];
            }

            final float rateCW = delta[cw] / delta[compIdx], ratioCCW = delta[ccw] / delta[compIdx];
            // Line through src and dst: other = rate * this + (sum_other - rate * sum_this) / 2,
            // with the intercept taken at the segment's midpoint.
            result[cw] = (result[compIdx] * rateCW) + (sum[cw] - (rateCW * sum[compIdx])) / 2;
            result[ccw] = (result[compIdx] * ratioCCW) + (sum[ccw] - (ratioCCW * sum[compIdx])) / 2;

            // The candidate must lie within the segment's range on all axes and then within the
            // box; any failure moves on to the next axis, and false is returned if none passes.
            if(!(result[compIdx] >= Math.min(src[compIdx], dst[compIdx]) && result[compIdx] <= Math.max(src[compIdx], dst[compIdx]))) {
                continue;
            }
            if(!(result[cw] >= Math.min(src[cw], dst[cw]) && result[cw] <= Math.max(src[cw], dst[cw]))) {
                continue;
            }
            if(!(result[ccw] >= Math.min(src[ccw], dst[ccw]) && result[ccw] <= Math.max(src[ccw], dst[ccw]))) {
                continue;
            }

            if(!(result[compIdx] >= min[compIdx] && result[compIdx] <= max[compIdx])) {
                continue;
            }
            if(!(result[cw] >= min[cw] && result[cw] <= max[cw])) {
                continue;
            }
            if(!(result[ccw] >= min[ccw] && result[ccw] <= max[ccw])) {
                continue;
            }

            return true;
        }
        return false;
    }

    /**
     * Both arrays need at least three values; they are copied, so later changes to the caller's
     * arrays do not move the box.
     */
    private BoundingBox(final float[] center, final float[] size) {
        System.arraycopy(center, 0, this.center, 0, this.center.length);
        System.arraycopy(size, 0, this.size, 0, this.size.length);

        this.min = new float[this.center.length];
        this.max = new float[this.center.length];

        for(int i = 0; i < this.min.length; i++) {
            this.min[i] = center[i] - (size[i] / 2);
            this.max[i] = center[i] + (size[i] / 2);
        }
    }
}
