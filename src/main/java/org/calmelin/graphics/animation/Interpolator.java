package org.calmelin.graphics.animation;

/**
 * An interpolator for converting range of animation value.
 */
public interface Interpolator
{
    /**
     * Simple linear interpolator.
     */
    Interpolator LINEAR = new LinearInterpolator();

    /**
     * An interpolator that accelerates.
     */
    Interpolator EXPONENTIAL = new ExponentialInterpolator();

    /**
     * An interpolator that is logarithmic timing.
     */
    Interpolator LOGARITHMIC = new LogarithmicInterpolator();

    /**
     * An interpolator that is sine timing.
     */
    Interpolator SINE = new SineInterpolator();

    /**
     * Maps current fraction and returns interpolated value.
     *
     * @param inputFraction The input fraction.
     * @return The interpolated fraction.
     */
    float interpolate(float inputFraction);
}
