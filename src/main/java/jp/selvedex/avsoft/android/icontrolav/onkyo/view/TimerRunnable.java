package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

final class TimerRunnable implements Runnable {

    final TimerScheduler owner;
    private final int index;
    private final boolean once;
    private final Runnable runnable;

    TimerRunnable(TimerScheduler timerScheduler, int index, boolean cancelTimer, Runnable runnable) {
        this.owner = timerScheduler;
        this.index = index;
        this.once = cancelTimer;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Runs on the handler thread. A null slot means the slot was cancelled after the post, so
        // that run is dropped.
        if (owner.timers[index] != null) {
            if (once) {
                // Clearing the slot before running lets the runnable reschedule the same index.
                owner.timers[index].cancel();
                owner.timers[index] = null;
            }
            this.runnable.run();
        }
    }
}
