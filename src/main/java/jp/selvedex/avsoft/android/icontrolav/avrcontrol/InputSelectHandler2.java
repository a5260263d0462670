/*
 * Applies the main zone input reply to device status and keeps other zones that follow the main
 * source in step. A reply that isn't five characters, an unknown code (-1) or an input with no
 * entry is ignored, with no notification and no task advance.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

final class InputSelectHandler2 extends CommandHandler2 {
	final AvrController2 controller;

	InputSelectHandler2(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}

	@Override
	public final void handle(String response) {
		if (response.length() == 5) {
			final int code = AvrController2.parseHex(response.substring(3, 5));
			final int modelCode = controller.getFunctionTable().getFunctionIdByParam(code);
			if (modelCode != -1) {
				InputFunctionEntry entry = controller.getDevice().info.getEntry(modelCode);
				if (entry != null) {
					// The stored source is the model function id, while selector slot 0 takes the
					// selector made from the raw code, and the tuner state is then refreshed for
					// zone 0.
					controller.getDevice().status.inputSource = (byte) modelCode;
					controller.getDevice().status.selectorIds.set(0, SelectorId.toEnum(code));
					controller.getDevice().status.tuner.refreshZone(ZoneId.toEnum(0));

					if (controller.connected) {
						// Zones 1 to 3 whose selector is SOURCE get their own input command
						// resent, with that selector id as two hex digits, before listeners hear
						// of the change.
						for (int escape = 1; escape <= 3; ++escape) {
							final SelectorId selectorId = controller.getDevice().status.selectorIds.get(escape);
							if (selectorId != null && selectorId == SelectorId.SOURCE) {
								final String command = String.format("%s%02X", CommandTable2.forZone((byte) escape).inputCommand.toString(), selectorId.id());
								controller.sendCommandLocked(command);
							}
						}
						if (controller.items != null) {
							for (AvrListener listener : (List<AvrListener>) controller.items) {
								listener.onInputSelected();
							}
						}
					} else {
						// When disconnected, advancing the input-list startup task replaces listener notification.
						controller.stateTask.advance();
					}
				}
			}
		}
	}
}
