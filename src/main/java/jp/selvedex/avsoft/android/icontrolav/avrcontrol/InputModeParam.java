/*
 * Applies an SSC reply made of three two-digit fields: an entry index i, a mode j that must lie in
 * 0..3, and a parameter k turned into a ChannelCode. Only mode 1 goes on to update the input
 * function entry. After that update, a disconnected device deselects input i, while a connected
 * one tells each listener through onValueChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.ChannelCode;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class InputModeParam extends CommandHandler2 {

	final AvrDevice owner;

	InputModeParam(AvrDevice parent, String prefix)
	{
		super(prefix);
		owner = parent;
	}

	@Override
	public final void handle(String s)
	{
		int i = 0;
		int j = -1;
		int k = 0;
		// Replies shorter than nine characters leave j at -1, which the next check rejects.
		// "SSC020103" gives i 2, j 1 and k 3.
		if (s.length() >= 9) {
			i = AvrDevice.parseIntOrDefault(s.substring(3, 5), -1);
			j = AvrDevice.parseIntOrDefault(s.substring(5, 7), -1);
			k = AvrDevice.parseIntOrDefault(s.substring(7, 9), -1);
		}
		// A j outside 0..3 or an unreadable k calls AvrDevice.initStatic and stops; i is not
		// checked here.
		if (0 > j || 3 < j || 0 > k) {
			AvrDevice.initStatic();
			return;
		}

		final ChannelCode sel = AvrConst.fromParam(k);
		if (sel.value < 0) {
			return;
		}

		// Modes 0, 2 and 3 pass the range check above but change nothing.
		if (1 != j) {
			return;
		}

		final InputFunctionEntry entry = owner.getDevice().info.getEntry(i);
		// A missing entry is skipped without stopping, and an entry is written only when its value
		// differs.
		if (null != entry && sel != entry.getValue()) {
			entry.setValue(sel);
		}

		// While disconnected, listeners are not notified.
		if (!owner.connected) {
			owner.inputSelector.deselectIfCurrent(i);
			return;
		}

		// j is always 1 when listeners are called.
		if (owner.connected && null != owner.items) {
			for (AvrListener dest : (List<AvrListener>) owner.items) {
				dest.onValueChanged(i, j);
			}
		}
	}
}
