/*
 * Turns an offset and combined rotation into a Hit for pickSegment.
 */
package org.calmelin.graphics.math;

public interface HitTester {
    Hit hit(final float[] position, final float[] axis);
}
