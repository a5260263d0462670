/*
 * Timer-thread task for one PeriodicTimer tick. Holding the owner's lock while dispatching lets
 * cancel wait for it; with no handler, the callback runs right on the timer thread.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.TimerTask;

final class TickTask extends TimerTask {

    final PeriodicTimer owner;
    
    TickTask(PeriodicTimer owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        
        synchronized(owner.lock) {
            if(owner.handler != null ) {
                owner.handler.post(new TickRunnable(this));
            }else{
                owner.callback.onTick();
            }
        }
    }

}
