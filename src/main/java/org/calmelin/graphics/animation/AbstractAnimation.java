package org.calmelin.graphics.animation;

/**
 * Represents an abstract mutable animation.
 */
public abstract class AbstractAnimation implements Animatable
{
    private boolean enabled;

    /**
     * Just instantiates this object.
     *
     * @param enabled Enable state.
     */
    public AbstractAnimation(final boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * This is not final, so subclasses can add work; Animator marks its clock here.
     */
    public void setEnabled(final boolean createdMode)
    {
        this.enabled = createdMode;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }
}
