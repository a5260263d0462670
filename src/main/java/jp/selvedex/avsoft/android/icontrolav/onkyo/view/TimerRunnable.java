package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import java.util.Timer;

final class TimerRunnable implements Runnable {

    final TimerScheduler owner;
    private final int index;
    private final boolean once;
    private final Runnable runnable;
    private final Timer timer;

    TimerRunnable(TimerScheduler timerScheduler, int index, boolean cancelTimer, Runnable runnable) {
        this.owner = timerScheduler;
        this.index = index;
        this.once = cancelTimer;
        this.runnable = runnable;
        // TimerScheduler makes the task right after it puts the new Timer in the slot.
        this.timer = timerScheduler.timers[index];
    }

    @Override
    public final void run() {
        // Runs on the handler thread. A slot that no longer holds this run's Timer was cancelled or
        // scheduled again after the post, so that run is dropped.
        if (owner.timers[index] == timer) {
            if (once) {
                // Clearing the slot before running lets the runnable reschedule the same index.
                owner.timers[index].cancel();
                owner.timers[index] = null;
            }
            this.runnable.run();
        }
    }
}
