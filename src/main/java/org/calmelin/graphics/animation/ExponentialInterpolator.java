/*
 * Accelerating curve (e^t - 1) / (e - 1), which maps 0 to 0 and 1 to 1.
 */
package org.calmelin.graphics.animation;

final class ExponentialInterpolator implements Interpolator
{
    /** {@inheritDoc}. */
    @Override
    public final float interpolate(final float inputFraction)
    {
        return (float) ((Math.exp(inputFraction) - 1d) / (Math.E - 1d));
    }
}
