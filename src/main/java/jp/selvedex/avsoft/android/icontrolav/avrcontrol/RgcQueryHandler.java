/*
 * Drives one RGC exchange. startQuery registers a response handler, and hasResponse sends the
 * request. Subclasses' handleResponse decodes the reply, and setListener's callback is told when
 * decoding is finished.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public abstract class RgcQueryHandler implements RgcHandler {
	Callback listener = null;
	/**
	 * Minimum response size; RgcQueryResponse requires three more characters than this.
	 */
	final int responseLength;
	RgcQueryHandler(int commandLength) {
		this.responseLength = commandLength;
	}
	@Override
	public final void startQuery(AvrController device)
	{
		// Registers a new response handler keyed "RGC" each call, bound to this decoder and
		// device.
		device.registerHandler(new RgcQueryResponse(this, "RGC", device));
	}
	abstract void handleResponse(AvrController device, String rgc);
	@Override
	public final void setListener(Callback listener)
	{
		this.listener = listener;
	}
	@Override
	public final boolean hasResponse(AvrController device)
	{
		// when isConnected() reports true, a built response is passed to the device instead of querying it
		return !device.isConnected() ? device.sendCommand("?RGC") : device.sendCommand2("RGC" + buildQuery(device));
	}
	abstract String buildQuery(AvrController device);
}
