/*
 * Copies the VTA reply into the activeFlags array, one character per flag, then notifies connected
 * listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The VTA reply: the video mode validity flags.
 */
final class VtaHandler extends CommandHandler2 {
	final AvrController2 controller;

	VtaHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		final boolean[] flags = controller.getDevice().status.activeFlags;
		final int count = Math.min(data.length(), flags.length);
		for (int i = 0; i < count; ++i) {
			// A 0 character gives true and any other character gives false, so 010 sets true,
			// false, true. Flags past the payload length keep their values, and N/A is written
			// like any other payload.
			flags[i] = data.charAt(i) == '0';
		}
		
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onVtaChanged();
				}
			}
		}
	}
}
