/*
 * Applies an ATE reply. Two digits at positions 3 and 4, kept to 0..16 by the owner's clampLevel,
 * become status.zone, and connected listeners get onZoneChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class AteParam extends CommandHandler2 {

	final AvrDevice owner;

	AteParam(AvrDevice parent, String prefix)
	{
		super(prefix);
		owner = parent;
	}

	@Override
	public final void handle(String s)
	{
		// Only five-character replies are read. For example, ATE07 gives zone 7, while ATE17 makes
		// clampLevel return -1 and the reply is dropped.
		if (5 != s.length()) {
			return;
		}
		final int v = AvrDevice.parseIntOrDefault(s.substring(3, 5), -1);
		final byte index = owner.clampLevel(v);
		if (0 > index) {
			return;
		}

		owner.getDevice().status.zone = index;

		if (owner.connected && null != owner.items) {
			for (AvrListener dest : (List<AvrListener>) owner.items) {
				dest.onZoneChanged();
			}
		}
	}
}
