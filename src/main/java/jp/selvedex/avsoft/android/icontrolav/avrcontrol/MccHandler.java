/*
 * Handles the MCC reply by setting displayMode to the OFF_THROUGH parameter for any payload but
 * N/A; the payload's value itself is never read.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;

final class MccHandler extends CommandHandler2 {
	final AvrController2 controller;

	MccHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			controller.getDevice().status.displayMode = (byte) AvrConst.OFF_THROUGH.param;
		}
		// Connected listeners are told of a display mode change even when the reply was N/A.
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onDisplayModeChanged();
				}
			}
		}
	}
}
