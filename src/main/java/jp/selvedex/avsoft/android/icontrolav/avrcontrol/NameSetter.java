/*
 * Response handler that parses the text after a three-character prefix into the device status
 * field extOffHandler, then notifies listeners of the update.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class NameSetter extends CommandHandler2
{

	final AvrDevice owner;

	NameSetter(AvrDevice avrdevice, String s)
	{
		super(s);
		owner = avrdevice;
	}

	@Override
	public final void handle(String s)
	{
		// Shorter responses are ignored. A response of exactly three characters passes an empty
		// string to parseInputCode.
		if(s.length() >= 3)
		{
			// the value follows the three-character response prefix
			owner.getDevice().status.extOffHandler = owner.parseInputCode(s.substring(3));
			// Listeners are notified only while connected and when the list is not null.
			if(owner.connected && owner.items != null)
			{
				for(AvrListener avrlistener : (List<AvrListener>)owner.items)
					avrlistener.onStatusUpdated();

			}
		}
	}
}
