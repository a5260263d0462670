/*
 * Input-profile capability for slot K. addKey fills the list through refreshDemoItems, and
 * KeyCommandBase sends it through the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class DemoOffCommand extends KeyCommandBase
{
	/**
	 * InputKeyCommands passes itself for both arguments, so this is the same object as factory.
	 */
	final InputKeyCommands owner;

	DemoOffCommand(InputKeyCommands inputkeycommands, InputKeyCommands inputkeycommands1)
	{
		super(inputkeycommands);
		owner = inputkeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.refreshDemoItems(arraylist);
	}
}
