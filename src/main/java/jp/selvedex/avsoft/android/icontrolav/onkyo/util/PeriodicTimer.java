/*
 * Runs a TickCallback once or repeatedly from a daemon java.util.Timer, delivering each tick
 * through a Handler made in create, so create needs a thread with a Looper.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import android.os.Handler;

import java.util.Timer;

public final class PeriodicTimer {
	private Timer timer;
	TickCallback callback;
	Handler handler;
	final Boolean lock = true;

	private PeriodicTimer(){
		
	}
	
	public static PeriodicTimer create(TickCallback callback) {
		PeriodicTimer timer = new PeriodicTimer();
        timer.callback = callback;
        timer.handler = new Handler();
        return timer;
	}
	
	public final void cancel() {
	    if(timer != null) {
	        timer.cancel();
	        timer = null;
	        // waits for a tick that is still running
	        synchronized (lock) {
            }
	    }
	}
	
    /**
     * Repeating ticks at once and then every delay ms (delay 500: 0, 500, 1000); otherwise one
     * tick after delay ms.
     */
    public final void start(boolean repeating, int delay) {
        if(timer != null) {
            cancel();
        }
        timer = new Timer(true);
        TickTask tickTask = new TickTask(this);
        if(repeating) {
            timer.schedule(tickTask, 0L, delay);
        } else {
            timer.schedule(tickTask, delay);
        }
    }

}
