/*
 * Stores the text after the three-character code of a VTZ reply as the device's presetString and
 * notifies listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import java.util.List;

final class PresetHandler2 extends CommandHandler2 {
	final Fy15Avr fy15;

	PresetHandler2(Fy15Avr fy15, String code) {
		super(code);
		this.fy15 = fy15;
	}

	@Override
	public final void handle(String payload) {
		// Replies shorter than 33 characters, that is with fewer than 30 after the code, are
		// ignored.
		if (payload.length() >= 33) {
			AvrMemory avrdevice = fy15.getDevice();
			avrdevice.status.presetString = payload.substring(3);

			if (fy15.connected && fy15.items != null)
				for (AvrListener listener : (List<AvrListener>) fy15.items) {
					listener.onPresetChanged();
				}
		}
	}
}
