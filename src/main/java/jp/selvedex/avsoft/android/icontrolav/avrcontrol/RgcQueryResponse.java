package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Receives RGC replies and hands them to its decoder. It then notifies the decoder's callback and
 * the controller's listeners.
 */
final class RgcQueryResponse extends CommandHandler2
{
	final RgcQueryHandler handler;
	private final AvrController device;
	RgcQueryResponse(RgcQueryHandler handler, String key, AvrController device) {
		super(key);
		this.handler = handler;
		this.device = device;
	}
	@Override
	public final  void handle(String body) {
		// A shorter body is dropped silently: no fields change and no callbacks run. For V1, at
		// least 12 characters are needed.
		if (body.length() >= handler.responseLength + 3) {
		handler.handleResponse(this.device, body);
		// The decoded values are already stored when onReady and onRgcReceived run. Controller
		// listeners are notified only while connected is true and the list is non-null.
		if (handler.listener != null) {
			handler.listener.onReady();
		}
			if(this.device.connected){
				if(this.device.items!=null){
					for (AvrListener listener : ((List<AvrListener>)this.device.items)) {
						listener.onRgcReceived();
					}
				}
			}
		}
	}
}
