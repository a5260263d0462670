package org.calmelin.graphics.animation;

/**
 * <p>Listener for receiving animation update from {@link Animator}</p>
 * <p/>
 */
public interface UpdateListener
{
    /**
     * Handle animation update.
     *
     * @param animatedFraction The animation fraction [0, 1]
     * @param forward {@code true} if the animation runs from a lower to a higher value.
     * @return {@code true} if animation was changed.
     */
    boolean onUpdate(float animatedFraction, boolean forward);
}
