package org.calmelin.graphics.animation;

/**
 * A clock controls a period of time which brings an animation or movie stream.
 */
public interface Clock
{
    /**
     * Mark start time.
     */
    void mark();

    /**
     * <p>Resets the clock.</p>
     */
    void reset();

    /**
     * Measure the progress and returns how far the time goes.
     *
     * @return The progress time duration since the last {@code tick()}, {@code mark()} or {@code reset()}.
     */
    long tick();
}
