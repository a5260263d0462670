/*
 * Connection callback that moves events onto the device queue: text responses are posted to
 * sendRaw, while connection changes are posted to the front and may become an error.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ResponseListener implements ConnectionCallback {
	
	final CommandSequence sequence;
	
	ResponseListener(CommandSequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public final void onResponse(String data) {

		final Runnable callback = new StringPostRunnable(this,  data);
		sequence.device.post(callback);
	}

	@Override
	public final void onConnectionChanged(boolean connected) {

		final Runnable callback = new BoolPostRunnable(this, connected);
		sequence.device.postFront(callback);
	}
}
