/*
 * Accepts five-character responses whose hex value after the three-character prefix is 0 or 1, and
 * passes it to applyToggle as a byte before notifying each listener while connected. Anything else
 * returns with no state change.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

public abstract class ToggleResponseHandler extends CommandHandler2 {

	private final AvrController avr;

	public ToggleResponseHandler(String prefix, AvrController avr) {

		super(prefix);
		this.avr = avr;
	}

	protected abstract void applyToggle(byte value);

	@Override
	public final void handle(String response) {

		if (response.length() != 5) {
			return;
		}

		int value;

		switch (ZoneCommandSet.parseHexOrMinusOne(response.substring(3, 5))) {
		case 0:
			value = 0;
			break;
		case 1:
			value = 1;
			break;
		default:
			return;
		}

		applyToggle((byte) value);

		if (avr.connected) {
			if (avr.items != null) {
				for (AvrListener l : (List<AvrListener>) avr.items) {
					notifyZone(l);
				}
			}
		}
	}

	protected abstract void notifyZone(AvrListener l);
}
