/*
 * Timer task that adds one to its TickCounter each time it runs.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.TimerTask;

final class TickTask extends TimerTask {

	private TickCounter counter;

	@Override
	public final void run() {
		counter.increment();
	}
}
