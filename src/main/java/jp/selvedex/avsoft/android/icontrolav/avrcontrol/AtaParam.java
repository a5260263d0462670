/*
 * Applies an ATA reply. A value that AvrDevice.parseBit reads from position 3 becomes
 * status.mainInput, unless it is -1, and listeners are then told through onMainInputChanged while
 * the owner is connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class AtaParam extends CommandHandler2 {

	final AvrDevice owner;

	AtaParam(AvrDevice parent, String prefix)
	{
		super(prefix);
		owner = parent;
	}

	@Override
	public final void handle(String s)
	{
		final byte v = AvrDevice.parseBit(s, 3);
		if (-1 != v) {
			owner.getDevice().status.mainInput = v;

			if (owner.connected && null != owner.items) {
				for (AvrListener dest : (List<AvrListener>) owner.items) {
					dest.onMainInputChanged();
				}
			}
		}
	}
}
