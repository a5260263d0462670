/*
 * Countdown callback from startTimeout that only posts a TimeoutRunnable to the front of the
 * device queue, so the timeout is handled there.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.TimerCallback;

final class TimeoutCallback implements TimerCallback {
	
	final CommandSequence sequence;

	TimeoutCallback(CommandSequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public final void onFinished() {
		
		final Runnable callback = new TimeoutRunnable(this);
		sequence.device.postFront(callback);
	}
}
