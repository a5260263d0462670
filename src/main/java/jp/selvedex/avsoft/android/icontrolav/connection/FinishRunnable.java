/*
 * Sends the finished sequence's state 0 notification from the device queue.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class FinishRunnable implements Runnable {
	
	final FinishCallback callback;
	
	FinishRunnable(FinishCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {

		callback.sequence.notifyState(0);
	}

}
