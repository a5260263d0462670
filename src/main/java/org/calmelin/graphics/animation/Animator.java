/*
 * Drives listeners with an interpolated fraction from clock time. update adds each clock tick to
 * an elapsed counter moving toward toValue, optionally restarting or bouncing when it passes the
 * end, then maps elapsed over duration through the interpolator, clamps it to [0, 1] and passes it
 * to every listener. setEnabled and reset both touch the clock, so the next tick measures from
 * that call.
 */
package org.calmelin.graphics.animation;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An animation generator allows {@link UpdateListener} to be dispatched with interpolated fraction value.
 * <p/>
 */
public final class Animator extends AbstractAnimation
{
    private final Set listeners = new HashSet();
    private final Clock clock;

    private final long startTime;
    private final long endTime;

    private final long duration;
    private final Interpolator interpolator;

    private boolean reversing;
    private boolean bounceBack;

    /**
     * fromValue and toValue are swapped by a bounce, while startTime and endTime keep the
     * builder's values for reset.
     */
    private long elapsed;
    private long fromValue;
    private long toValue;

    /**
     * Instantiates an animation from the builder's settings.
     *
     * @param builder {@code AnimatorBuilder} instance.
     */
    private Animator(AnimatorBuilder builder)
    {
        super(builder.autoStart);

        this.clock = builder.clock;
        this.interpolator = builder.interpolator;

        this.startTime = builder.fromValue;
        this.endTime = builder.toValue;
        this.duration = builder.duration;

        this.reversing = builder.reverse;
        this.bounceBack = builder.bounce;

        this.elapsed = this.startTime;
        this.fromValue = this.startTime;
        this.toValue = this.endTime;
    }

    Animator(AnimatorBuilder builder, byte b)
    {
        this(builder);
    }

    /**
     * Add listener to the update listener list.
     *
     * @param listener A listener which receive animation update.
     */
    public final void addListener(final UpdateListener listener)
    {
        listeners.add(listener);
    }


    /**
     * {@inheritDoc}.
     */
    @Override
    public final void setEnabled(final boolean createdMode)
    {
        super.setEnabled(createdMode);
        // Marking here makes the first tick after this call count only time since this call.
        clock.mark();
    }

    /**
     * Remove listener from the update listener list.
     *
     * @param listener A listener which receive animation update.
     */
    public final void removeListener(final UpdateListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public final boolean update()
    {
        final boolean forward;
        boolean terminated;
        // Outside the closed range between fromValue and toValue no frame is taken and false is
        // returned, so an animation that overshot without reverse stays put.
        if (!(isEnabled()
                || (elapsed > fromValue && elapsed > toValue)
                || (elapsed < fromValue && elapsed < toValue)))
        {
            // Frame updating.
            final long frameTime = clock.tick();

            final boolean turnBack;
            // The step direction follows the current ends; equal ends never move or turn back.
            if (fromValue > toValue)
            {
                elapsed -= frameTime;
                turnBack = elapsed < toValue;
            }
            else if (fromValue < toValue)
            {
                elapsed += frameTime;
                turnBack = elapsed > toValue;
            }
            else
            {
                turnBack = false;
            }

            // Computed before any bounce swap, so on a bounce frame it still reports the direction
            // just travelled.
            forward = toValue >= fromValue;
            // Example: from 0, to 500, elapsed 480 and a tick of 40 give 520; with bounce the ends
            // swap and elapsed becomes 500, without bounce elapsed restarts at 0.
            if (turnBack && reversing)
            {
                if (bounceBack)
                {
                    final long t = fromValue;
                    fromValue = toValue;
                    elapsed = fromValue;
                    toValue = t;
                }
                else
                {
                    elapsed = fromValue;
                }
            }
            // Update state
            final float lastFrac = elapsed * 1f / duration;
            final float frac = interpolator.interpolate(lastFrac);
            final float nextFrac;
            if (frac < 0f)
            {
                nextFrac = 0f;
            }
            else if(frac > 1)
            {
                nextFrac = 1f;
            }
            else
            {
                nextFrac = frac;
            }
            terminated = false;
            for (final Iterator i = listeners.iterator(); i.hasNext();)
            {
                final UpdateListener listener = (UpdateListener) i.next();
                if (listener != null)
                {
                    // onUpdate is evaluated first, so every non-null listener is called even after
                    // one has returned true.
                    terminated = listener.onUpdate(nextFrac, forward) || terminated;
                }
            }
        }
        else
        {
            // final values
            terminated = false;
        }

        return terminated;
    }

    /**
     * Reset default animation parameter.
     */
    public final void reset()
    {
        // This restores the builder's ends, undoing a bounce swap, and leaves the enabled state as
        // it is.
        this.elapsed = startTime;
        this.fromValue = startTime;
        this.toValue = endTime;
        clock.reset();
    }
}
