/*
 * Posted to the timer's Handler so the owner's callback runs on that Handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

final class TickRunnable implements Runnable {
    
    final TickTask task;
    
    TickRunnable(TickTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.owner.callback.onTick();
    }

}
