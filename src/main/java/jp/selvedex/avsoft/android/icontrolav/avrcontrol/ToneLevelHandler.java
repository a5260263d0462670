/*
 * Stores the tone level from a five-character reply and notifies connected listeners; replies of
 * any other length are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

/**
 * Tone setting value notification data.
 */
final class ToneLevelHandler extends CommandHandler2 {
	final AvrController2 controller;

	ToneLevelHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}
	
	@Override
	public final void handle(String response) {
		if (response.length() == 5) {
			// The two characters after the prefix are read as hex, so 1A stores 26.
			final int toneLevel = AvrController2.parseHex(response.substring(3, 5));
			controller.getDevice().status.toneLevel = toneLevel;
			if (controller.connected) {
				if (controller.items != null) {
					for (AvrListener listener : (List<AvrListener>) controller.items) {
						listener.onToneLevelChanged();
					}
				}
			}
		}
	}
}
