/*
 * Applies an input name reply: the two hex digits after the prefix pick the input and the rest is
 * its name, which is stored on the matching entry.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class InputNameHandler extends CommandHandler2 {
	final AvrController2 controller;

	InputNameHandler(AvrController2 controller, String command) {
		super(command);
		this.controller = controller;
	}

	@Override
	public final void handle(String response) {
		// A reply shorter than five characters leaves code at -1 and name null, so no name is
		// written, but the startup task or the listeners still run.
		int code = -1;
		if (response.length() >= 5) {
			code = AvrController2.parseHex(response.substring(3, 5));
		}
		String name = response.length() >= 5 ? response.substring(5) : null;
		final int modelCode = controller.getFunctionTable().getFunctionIdByParam(code);
		final InputFunctionEntry entry = controller.getDevice().info.getEntry(modelCode);

		if (entry != null) {
			// A name equal to the entry's built-in label is not stored as a custom name.
			if (name != null && !name.equals(entry.getLabel())) {
				entry.setCustomName(name);
			}
		}

		// When disconnected, the extra startup task advances instead of notifying listeners.
		if (!controller.connected) {
			controller.extraTask.advance();
		} else if (controller.connected && controller.items != null) {
			for (AvrListener listener : (List<AvrListener>) controller.items) {
				listener.onInputNameChanged(modelCode);
			}
		}
	}
}
