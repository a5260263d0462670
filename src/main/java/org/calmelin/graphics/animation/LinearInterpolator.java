/*
 * Identity curve: the input fraction is returned unchanged, with no clamping.
 */
package org.calmelin.graphics.animation;

final class LinearInterpolator implements Interpolator
{
    /** {@inheritDoc}. */
    @Override
    public final float interpolate(final float inputFraction)
    {
        return inputFraction;
    }
}
