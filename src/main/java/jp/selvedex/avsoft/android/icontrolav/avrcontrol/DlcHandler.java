package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * The DLC reply (the dialog control level): stored as dialogCode, which the DLC set form and the
 * status screen read.
 */
final class DlcHandler extends CommandHandler2 {
	final AvrController2 controller;

	DlcHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			// The parsed level is narrowed to a byte, so values outside -128..127 wrap. Listeners
			// are notified even for "N/A".
			final byte dialogCode = (byte) AvrController2.parseSignedHex(data);
			controller.getDevice().status.dialogCode = dialogCode;
		}
		if (controller.connected) {
			if (controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onVolumeLimitChanged();
				}
			}
		}
	}
}
