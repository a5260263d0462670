/*
 * Timer task that, on the Timer's background thread, only posts the wrapped runnable to the
 * scheduler's handler, so the work runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import java.util.TimerTask;

final class TimerTaskPoster extends TimerTask {

    final TimerScheduler owner;
    private final Runnable r;

    TimerTaskPoster(TimerScheduler owner, Runnable runnable) {
        super();
        this.owner = owner;
        this.r = runnable;
    }

    @Override
    public final void run() {
        this.owner.handler.post(this.r);
    }

}
