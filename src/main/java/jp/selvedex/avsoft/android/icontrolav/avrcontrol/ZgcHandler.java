/*
 * Reads a ZGC reply such as "ZGC53". It parses the text after the key, subtracts 50 and stores the
 * result as status.zgcLevel, here 3.0. It notifies listeners only when the result lies within
 * -10..10.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ZgcHandler
	extends CommandHandler2 {
	final Fy13Avr owner;

	ZgcHandler(Fy13Avr owner, String key) {
		super(key);
		this.owner = owner;
	}

	@Override
	public final void handle(String content) {
		if (content.length() > 3) {
			String value = content.substring(3, content.length());
			int i = Fy13Avr.parseIntOrDefault(value, -1);
			// A failed parse gives -1 and is dropped here, before the offset is applied. "ZGC61"
			// gets past this check but gives 11 and is rejected below.
			if (i >= 0) {
				i -= 50;
				float f = i;
				if (!(f < -10.0f) && !(f > 10.0f)) {
					owner.getDevice().status.zgcLevel = f;
					if (owner.connected && owner.items != null) {
						for (AvrListener item : (List<AvrListener>) owner.items) {
							item.onZgcChanged();
						}
					}
				}
			}
		}
	}
}
