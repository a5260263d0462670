/*
 * Capability that sends a code made of its index and the SI suffix; for example, index 21 sends
 * 21SI.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SiCommand extends DefaultCapability
{
	final SiCommands owner;

	SiCommand(SiCommands sicommands, int i)
	{
		owner = sicommands;
		index = i;
	}

	@Override
	public final boolean isEnabled()
	{
		// two-digit code followed by the "SI" suffix
		return owner.owner.sendCommand(String.format("%02dSI", new Object[] {
			Integer.valueOf(index)
		}));
	}

	/**
	 * Fixed at construction. An index above 99 formats with three digits instead of two.
	 */
	private final int index;
}
