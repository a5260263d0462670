/*
 * Stores the mute state from the first character after the three-letter prefix and notifies
 * connected listeners. It works with AvrController, not AvrController2, so AMT1 stores 0.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class MutingHandler extends CommandHandler2 {
	final AvrController controller;

	MutingHandler(AvrController controller, String command) {
		super(command);
		this.controller = controller;
	}

	@Override
	public final void handle(String response) {
		if (response.length() > 3) {
			final int muted;
			// the stored flag is the inverse of the received digit
			switch (AvrController.parseIntOrDefault(response.substring(3, 4), -1)) {
			case 0:
				muted = 1;
				break;
			case 1:
				muted = 0;
				break;
			default:
				// A character other than 0 or 1 returns without storing or notifying, as does a
				// reply of three characters or fewer.
				return;
			}
			controller.getDevice().status.muteCode = (byte) muted;
			if (controller.connected && controller.items != null) {
				for (AvrListener listener : (List<AvrListener>) controller.items) {
					listener.onMutedChanged();
				}
			}
		}
	}
}
