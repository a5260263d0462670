/*
 * Base for input-profile capabilities. Each isEnabled call reads the device's input control,
 * builds a fresh ListItem, lets the subclass fill its entries, then sends the item through the
 * owning AvrDevice and returns the send result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

abstract class KeyCommandBase extends DefaultCapability
{

	final InputKeyCommands factory;

	KeyCommandBase(InputKeyCommands inputkeycommands)
	{
		factory = inputkeycommands;
	}

	/**
	 * Whatever a subclass appends here is exactly what gets sent, since the list is the new item's
	 * own entries.
	 */
	abstract void addKey(InputControl inputcontrol, ArrayList arraylist);

	@Override
	public final boolean isEnabled()
	{
		InputControl inputcontrol = factory.owner.getDevice().status.inputControl;
		ListItem listitem = new ListItem();
		// let the subclass fill the command entries before sending them
		addKey(inputcontrol, listitem.entries);
		// The return value is the outcome of this send, so every call sends again.
		return factory.owner.sendItem(listitem);
	}
}
