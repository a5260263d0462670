/*
 * Carries a connection-change event onto the device queue; it reports an error only to a sequence
 * in state 3, with code 0 when connected and 7 otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class BoolPostRunnable implements Runnable {

	private final boolean connected;
	
	
	final ResponseListener listener;
	
	BoolPostRunnable(ResponseListener listener, boolean connected) {
		this.listener = listener;
		this.connected = connected;
	}
	
	@Override
	public final void run() {
		
		if (3 == listener.sequence.state) {
			
			listener.sequence.notifyError(connected ? 0 : 7);
		}
	}

}
