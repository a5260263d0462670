/*
 * Demo-profile capability for slot F. addKey fills the list through resetDemoItems, and
 * DemoKeyCommandBase sends it through the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class DemoResetCommand extends DemoKeyCommandBase
{
	/**
	 * DemoKeyCommands passes itself for both arguments, so this is the same object as factory.
	 */
	final DemoKeyCommands owner;

	DemoResetCommand(DemoKeyCommands demokeycommands, DemoKeyCommands demokeycommands1)
	{
		super(demokeycommands);
		owner = demokeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.resetDemoItems(arraylist);
	}
}
