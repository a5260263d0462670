package org.calmelin.graphics.animation;

/**
 * <p>Builder class of {@link Animator} object.</p>
 * <p/>
 */
public final class AnimatorBuilder
{
    Clock clock;

    long duration;
    long fromValue, toValue;

    Interpolator interpolator;

    boolean reverse, bounce;
    boolean autoStart;

    /**
     * Builds animator.
     *
     * @return Animator instance.
     */
    public final Animator build()
    {
        // The constructor copies these fields, but several animators built here share the same
        // Clock and Interpolator objects.
        return new Animator(this, (byte) 0);
    }

    /**
     * Sets animation duration.
     *
     * @param duration Animation duration.
     */
    public final AnimatorBuilder setDuration(final long duration)
    {
        // This also sets the range to 0..duration, replacing any earlier from and to values.
        this.duration = duration;
        fromValue = 0;
        toValue = duration;
        return this;
    }

    /**
     * Sets interpolator.
     *
     * @param interpolator Interpolator instance.
     * @see Interpolator#EXPONENTIAL
     * @see Interpolator#LOGARITHMIC
     * @see Interpolator#SINE
     */
    public final AnimatorBuilder setInterpolator(final Interpolator interpolator)
    {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Sets clock for animator.
     *
     * @param clock Clock instance.
     */
    public final AnimatorBuilder setClock(final Clock clock)
    {
        this.clock = clock;
        return this;
    }

    /**
     * Sets bounce back mode.
     * <p/>
     * Default value is <code>false</code>.
     *
     * @param bounceBack Bounce back mode.
     */
    public final AnimatorBuilder setBounce(final boolean bounceBack)
    {
        // Bounce acts only with reverse enabled; without reverse the animator never turns back.
        bounce = bounceBack;
        return this;
    }

    /**
     * Disables autoStart mode.
     * <p/>
     * This method enables you to have a manual start for the created animator.
     */
    public final AnimatorBuilder disableAutoStart()
    {
        autoStart = false;
        return this;
    }

    /**
     * Enables reverse mode.
     * <p/>
     * Reverse animator will be reset to start value
     * whenever current value exceeds from value to value scale.
     */
    public final AnimatorBuilder enableReverse()
    {
        reverse = true;
        return this;
    }
}
