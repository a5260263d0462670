/*
 * Parses an XV reply, stores its two-digit index as the device's inputSource and calls onXvChanged
 * on listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import java.util.List;

final class InputHandler extends CommandHandler2 {
	final Fy15Avr fy15;

	InputHandler(Fy15Avr fy15, String code) {
		super(code);
		this.fy15 = fy15;
	}

	@Override
	public final void handle(String payload) {

		if (payload.length() >= 4) {
			String index = payload.substring(2, 4);
			// Characters 3 and 4 give the index, e.g. XV05 gives 5; unparsable text becomes -1,
			// and an index outside levelRange changes nothing.
			int inputIndex = Fy15Avr.parseIntOrDefault(index, -1);
			if (fy15.getSettings().levelRange.contains(inputIndex)) {
				AvrMemory avrdevice = fy15.getDevice();
				avrdevice.status.inputSource = (byte) inputIndex;

				if (fy15.connected && fy15.items != null)
					for (AvrListener listener : (List<AvrListener>) fy15.items) {
						listener.onXvChanged();
					}
			}
		}
	}
}
