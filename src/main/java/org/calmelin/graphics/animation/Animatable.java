package org.calmelin.graphics.animation;

/**
 * Represents a stream of values like moving objects, transitions, etc.
 */
public interface Animatable
{
    /**
     * Event to be sent to each frame.
     *
     * @return {@code true} if the update changed anything.
     */
    boolean update();
}
