/*
 * Reads a ZGE reply such as "ZGEL__53". Characters 3-5 pick the channel ("L__" or "R__", in any
 * case), and the rest, minus 50, gives the level, here 3.0 stored in zgeLeft. Levels outside
 * -12..12 or an unknown tag store nothing. Listeners receive onChannelChanged with 0 for left or 1
 * for right.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ZgeHandler
	extends CommandHandler2 {
	final Fy13Avr owner;

	ZgeHandler(Fy13Avr owner, String key) {
		super(key);
		this.owner = owner;
	}

	@Override
	public final void handle(String content) {
		// Requires at least seven characters, so at least one character follows the channel tag.
		if (content.length() > 6) {
			String indicator = content.substring(3, 6);
			String value = content.substring(6, content.length());
			int i = Fy13Avr.parseIntOrDefault(value, -1);
			if (i >= 0) {
				i -= 50;
				float f = i;
				if (!(f < -12.0f) && !(f > 12.0f)) {
					int module = 0;
					boolean result;
					if (indicator.equalsIgnoreCase("L__")) {
						result = true;
						module = 0;
						owner.getDevice().status.zgeLeft = f;
					}
					else if (indicator.equalsIgnoreCase("R__")) {
						result = true;
						module = 1;
						owner.getDevice().status.zgeRight = f;
					}
					else {
						result = false;
					}
					if (result && owner.connected && owner.items != null) {
						for (AvrListener item : (List<AvrListener>) owner.items) {
							item.onChannelChanged(module);
						}
					}
				}
			}
		}
	}
}
