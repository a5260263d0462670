package org.calmelin.graphics.animation;

/**
 * A clock based on {@code System.currentTimeMillis()}.
 */
public final class WallClock implements Clock
{
    /**
     * The first tick counts from when this object was created.
     */
    private long lastTime = System.currentTimeMillis();

    /**
     * Mark last time.
     */
    @Override
    public final void mark()
    {
        lastTime = System.currentTimeMillis();
    }

    /**
     * Reset to initial value.
     */
    @Override
    public final void reset()
    {
        lastTime = System.currentTimeMillis();
    }

    /**
     * Called the frame updating. This method returns the system tick.
     *
     * @return The progress time duration since the last {@code tick()}, {@code mark()} or {@code reset()}.
     */
    @Override
    public final long tick()
    {
        // Returns milliseconds since the last tick, mark or reset; a wall-clock change can make it
        // negative.
        final long curTime = System.currentTimeMillis();
        final long duration = curTime - lastTime;
        lastTime = curTime;
        return duration;
    }
}
