/*
 * Demo-profile capability whose addKey fills the list through the input control's
 * refreshDemoItems; DemoKeyCommandBase then sends that list as one ListItem.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class DemoClearListCommand extends DemoKeyCommandBase
{
	/**
	 * DemoKeyCommands.capabilityK passes itself for both arguments, so this is the same object as
	 * factory.
	 */
	final DemoKeyCommands owner;

	DemoClearListCommand(DemoKeyCommands demokeycommands, DemoKeyCommands demokeycommands1)
	{
		super(demokeycommands);
		owner = demokeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.refreshDemoItems(arraylist);
	}
}
