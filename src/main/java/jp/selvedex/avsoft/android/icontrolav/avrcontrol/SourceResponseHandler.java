/*
 * Resolves a five-character source response to an input id. If the id is not -1 and the device
 * info has an entry for it, the id goes with the raw selector to the subclass and listeners are
 * notified while connected. Other lengths are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;

public abstract class SourceResponseHandler extends CommandHandler2 {

	private final AvrController avr;

	public SourceResponseHandler(String prefix, AvrController avr) {

		super(prefix);
		this.avr = avr;
	}

	protected abstract void applySource(byte value, int selector);

	@Override
	public final void handle(String response) {

		if (response.length() != 5) {
			return;
		}

		int src = ZoneCommandSet.parseHexOrMinusOne(response.substring(3, 5));
		int value;
		// The selector matching SelectorId.SOURCE follows the main zone's current input instead of
		// a function table lookup.
		if (src == SelectorId.SOURCE.id()) {
			value = this.avr.getDevice().status.mainInput;
		} else {
			value = this.avr.getFunctionTable().getFunctionIdByParam(src);
		}

		if (value != -1 && this.avr.getDevice().info.getEntry(value) != null) {
			applySource((byte) value, src);

			if (avr.connected) {
				if (avr.items != null) {
					for (AvrListener l : (List<AvrListener>) avr.items) {
						notifyZone(l);
					}
				}
			}
		}

	}

	protected abstract void notifyZone(AvrListener l);
}
