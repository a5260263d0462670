/*
 * Applies an ATC reply. A value that AvrDevice.parseBit reads from position 3 becomes
 * status.subInput, unless it is -1, and listeners are then told through onSubInputChanged while
 * the owner is connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class AtcParam extends CommandHandler2 {

	final AvrDevice owner;

	AtcParam(AvrDevice parent, String prefix)
	{
		super(prefix);
		owner = parent;
	}

	@Override
	public final void handle(String s)
	{
		final byte v = AvrDevice.parseBit(s, 3);
		if (-1 != v) {
			owner.getDevice().status.subInput = v;

			if (owner.connected && null != owner.items) {
				for (AvrListener dest : (List<AvrListener>) owner.items) {
					dest.onSubInputChanged();
				}
			}
		}
	}
}
