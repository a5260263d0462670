/*
 * Runs runnables on a Handler after a delay, with one java.util.Timer per numbered slot. A
 * TimerTaskPoster posts from the timer thread to the handler, and TimerRunnable then runs the work
 * only if the slot still holds the same Timer. Scheduling into a slot first cancels what it held,
 * and slot 0 also carries the repeating task whose presence isRunning reports. Each index must be
 * below taskCount.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerScheduler {

    Handler handler;
    Timer[] timers;

    public TimerScheduler(Handler handler, int taskCount) {
        this.handler = handler;
        this.timers = new Timer[taskCount];
    }

    private TimerTask createTask(int index, Runnable runnable, boolean cancelTimer) {
        final Runnable runner = new TimerRunnable(this, index, cancelTimer, runnable);
        return new TimerTaskPoster(this, runner);
    }

    public final void cancel(int index) {
        if (timers[index] != null) {
            timers[index].cancel();
            timers[index] = null;
        }
    }

    public final void schedule(int index, int delay, Runnable runnable) {
        cancel(index);
        // The Timer must be stored before createTask runs, because TimerRunnable reads the slot's
        // Timer in its constructor.
        timers[index] = new Timer();
        timers[index].schedule(createTask(index, runnable, true), delay);
    }

    public final void scheduleRepeating(Runnable runnable) {
        cancel(0);
        timers[0] = new Timer();
        // First run after 5000 ms, then every 5000 ms; since this task never clears its slot,
        // isRunning stays true until cancel(0) or cancelAll.
        timers[0].schedule(createTask(0, runnable, false), 5000L, 5000L);
    }

    public final boolean isRunning() {
        return timers[0] != null;
    }

    public final void cancelAll() {
        for (int i = 0; i < timers.length; i++) {
            if (timers[i] != null) {
                timers[i].cancel();
                timers[i] = null;
            }
        }
    }
}
