/*
 * Delivers one network response to the sequence's sendRaw on the device queue, where the state
 * decides its destination.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class StringPostRunnable implements Runnable {

	private final String data;
	
	final ResponseListener listener;
	
	StringPostRunnable(ResponseListener listener, String data) {
		this.listener = listener;
		this.data = data;
	}
	
	@Override
	public final void run() {

		listener.sequence.sendRaw(data);
	}

}
