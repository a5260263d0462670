/*
 * Handles an expired connect countdown on the device queue.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class TimeoutRunnable implements Runnable {
	
	final TimeoutCallback callback;
	
	TimeoutRunnable(TimeoutCallback callback) {
		this.callback = callback;
	}
	@Override
	public final void run() {

		Log2.debug("Command", "Timeout CommandSequence : " + callback.sequence.name);
		
		// The timer reference is dropped first, so later cancel paths skip it.
		callback.sequence.timer = null;

		// A sequence already in state 3 is left alone; otherwise the sender stops and state
		// returns to 0.
		if (3 != callback.sequence.state) {

			callback.sequence.sender.stop();
			callback.sequence.state = 0;
			// reports the timeout
			callback.sequence.notifyState(5);
		}
	}
}
