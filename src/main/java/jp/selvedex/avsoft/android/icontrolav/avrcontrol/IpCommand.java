/*
 * Capability that sends a code made of its index and the IP suffix; for example, index 3 sends
 * 03IP.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class IpCommand extends DefaultCapability
{
	final IpCommands owner;

	IpCommand(IpCommands ipcommands, int i)
	{
		owner = ipcommands;
		index = i;
	}

	@Override
	public final boolean isEnabled()
	{
		// two-digit code followed by the "IP" suffix
		return owner.owner.sendCommand(String.format("%02dIP", new Object[] {
			Integer.valueOf(index)
		}));
	}

	/**
	 * Fixed at construction. An index above 99 formats with three digits, so 100 would give 100IP.
	 */
	private final int index;
}
