/*
 * Capability that sends a code made of its index and the NW suffix; for example, index 10 sends
 * 10NW.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class NwCommand extends DefaultCapability
{
	final NwCommands owner;

	NwCommand(NwCommands nwcommands, int i)
	{
		owner = nwcommands;
		index = i;
	}

	@Override
	public final boolean isEnabled()
	{
		// two-digit code followed by the "NW" suffix
		return owner.owner.sendCommand(String.format("%02dNW", new Object[] {
			Integer.valueOf(index)
		}));
	}

	/**
	 * Fixed at construction. An index above 99 formats with three digits instead of two.
	 */
	private final int index;
}
