/*
 * Demo-profile capability for slot G. addKey fills the list through replaceDemoItems, and
 * DemoKeyCommandBase sends it through the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class DemoSetCommand extends DemoKeyCommandBase
{

	/**
	 * DemoKeyCommands passes itself for both arguments, so this is the same object as factory.
	 */
	final DemoKeyCommands owner;

	DemoSetCommand(DemoKeyCommands demokeycommands, DemoKeyCommands demokeycommands1)
	{
		super(demokeycommands);
		owner = demokeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.replaceDemoItems(arraylist);
	}
}
