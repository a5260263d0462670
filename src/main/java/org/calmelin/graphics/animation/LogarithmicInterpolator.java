/*
 * Decelerating curve log2(t + 1), which maps 0 to 0 and 1 to 1.
 */
package org.calmelin.graphics.animation;

final class LogarithmicInterpolator implements Interpolator
{
    /** {@inheritDoc}. */
    @Override
    public final float interpolate(final float inputFraction)
    {
        return (float) (Math.log(inputFraction + 1f) / Math.log(2d));
    }
}
