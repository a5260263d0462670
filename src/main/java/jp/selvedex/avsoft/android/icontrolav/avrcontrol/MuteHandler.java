/*
 * Parses an HZMUT reply, stores its inverted digit as the device's muteFlag and notifies
 * listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import java.util.List;

final class MuteHandler extends CommandHandler2 {
	final Fy15Avr fy15;

	MuteHandler(Fy15Avr fy15, String code) {
		super(code);
		this.fy15 = fy15;
	}

	@Override
	public final void handle(String payload) {
		if (payload.length() >= 6) {
			String chOnOff = payload.substring(5, 6);
			int onoff;
			// The sixth character is inverted: HZMUT0 stores 1 and HZMUT1 stores 0, and
			// DirectControl.isHzmutOn inverts it back; anything else is ignored.
			switch (Fy15Avr.parseIntOrDefault(chOnOff, -1)) {
			case 0: {
				onoff = 1;
				break;
			}
			case 1: {
				onoff = 0;
				break;
			}
			default: {
				return;
			}
			}
			AvrMemory avrdevice = fy15.getDevice();
			avrdevice.status.muteFlag = (byte) onoff;
			if (fy15.connected && fy15.items != null) {
				for (AvrListener listener : (List<AvrListener>) fy15.items) {
					listener.onMuteChanged();
				}
			}
		}
	}

}
