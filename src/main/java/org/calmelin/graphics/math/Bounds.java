/*
 * Shape that reports whether segment src to dst meets it, writing the point to result.
 */
package org.calmelin.graphics.math;

public abstract class Bounds {

    public abstract boolean intersect(final float[] src, final float[] dst, final float[] result);

}
