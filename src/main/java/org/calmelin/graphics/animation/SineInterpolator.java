/*
 * Ease-in-out curve (1 + sin(pi * (t - 0.5))) / 2, giving 0, 0.5 and 1 at t = 0, 0.5 and 1.
 */
package org.calmelin.graphics.animation;

final class SineInterpolator implements Interpolator
{
    /**
     * Sine interpolator.
     */
    @Override
    public final float interpolate(final float inputFraction)
    {
        return (float) ((1d + Math.sin(Math.PI * (inputFraction - 0.5f))) * 0.5d);
    }
}
