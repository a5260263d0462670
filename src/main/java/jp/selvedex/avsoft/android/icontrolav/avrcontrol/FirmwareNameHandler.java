package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class FirmwareNameHandler extends CommandHandler2 {
	final AvrController2 controller;

	FirmwareNameHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		String data = response.substring(3);
		if (data.equals("N/A")) {
			// nop
		} else {
			// While disconnected, the name is stored, the follow-up startup task advances and the method returns
			// before the listener loop. "N/A" skips both.
			controller.getDevice().status.firmwareName = data;
			if (!controller.connected) {
				controller.followUpTask.advance();
				return;
			}
		}
		if (controller.items != null) {
			for (AvrListener listener : (List<AvrListener>) controller.items) {
			}
		}
	}
}
