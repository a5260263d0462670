/*
 * Stores the NSB reply as the networkStandby byte, then either advances the final startup task or
 * notifies listeners through onMuteStatusChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class NsbHandler extends CommandHandler2 {
	final AvrController2 controller;

	NsbHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			// Only the exact text ON gives 1; OFF or any other payload gives 0.
			final byte mute = (byte) (data.equals("ON") ? 0x01 : 0x00);
			controller.getDevice().status.networkStandby = mute;
		}
		// When disconnected, the final startup task advances instead of notifying listeners, even for
		// "N/A".
		if (!controller.connected) {
			controller.finalTask.advance();
		} else if (controller.items != null) {
			for (AvrListener listener : (List<AvrListener>) controller.items) {
				listener.onMuteStatusChanged();
			}
		}
	}
}
