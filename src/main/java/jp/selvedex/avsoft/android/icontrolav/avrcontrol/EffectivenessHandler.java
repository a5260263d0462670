/*
 * Parses an ARA reply, stores its on/off state in the device status and notifies listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class EffectivenessHandler extends CommandHandler2 {
	final Fy15Avr fy15;

	EffectivenessHandler(Fy15Avr fy15, String code) {
		super(code);
		this.fy15 = fy15;
	}

	@Override
	public final void handle(String payload) {
		Effectiveness e0 = null;
		// The fourth character decides the state: '0' gives OFF, '1' gives ON and anything else
		// UNKNOWN, e.g. ARA1 gives ON.
		char chOnOff = payload.charAt(3);
		if (chOnOff == '0') {
			e0 = Effectiveness.OFF;
		} else if (chOnOff == '1') {
			e0 = Effectiveness.ON;
		} else {
			e0 = Effectiveness.UNKNOWN;
		}

		AvrMemory avrdevice = fy15.getDevice();
		avrdevice.status.setEffectiveness(e0);
		// Listeners are notified only while connected and when the listener list exists.
		if (fy15.connected && fy15.items != null)
			for (AvrListener listener : (List<AvrListener>) fy15.items) {
				listener.onEffectivenessChanged(e0);
			}
	}

}
