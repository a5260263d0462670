/*
 * Parses a CMU reply into a three-character mode code and an on/off digit, records them in the
 * device's flags map and notifies listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import java.util.List;

final class ListeningModeHandler2 extends CommandHandler2 {
	final Fy15Avr fy15;

	ListeningModeHandler2(Fy15Avr fy15, String code) {
		super(code);
		this.fy15 = fy15;
	}

	@Override
	public final void handle(String payload) {
		if (payload.length() >= 7) {
			String modeCode = payload.substring(3, 6);
			String chOnOff = payload.substring(6, 7);

			boolean onoff = false;
			// Digit 0 stores true and 1 stores false, e.g. CMU0011 stores false for 001; any other
			// character returns without storing or notifying.
			switch (Fy15Avr.parseIntOrDefault(chOnOff, -1)) {
			case 0:
				onoff = true;
				break;
			case 1:
				onoff = false;
				break;
			default:
				return;
			}

			AvrMemory avrdevice = fy15.getDevice();
			avrdevice.status.flags.put(modeCode, onoff);
			if (fy15.connected && fy15.items != null)
				for (AvrListener listener : (List<AvrListener>) fy15.items) {
					listener.onCmuChanged(modeCode);
				}
		}
	}
}
