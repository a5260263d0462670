/*
 * Owns a daemon Timer and a TickCounter. stop cancels the task and the timer and nulls them, so
 * repeated calls do nothing.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.Timer;

public final class TickTimer {

	TickTask task = null;
	Timer timer = new Timer(true);
	TickCounter counter = new TickCounter();

	public final void stop() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public final int getCount() {
		return counter.getCount();
	}
}
