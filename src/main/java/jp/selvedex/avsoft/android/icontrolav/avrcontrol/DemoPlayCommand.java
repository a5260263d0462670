/*
 * Demo-profile capability for the play key. addKey has setDemoKeyItems fill the list with the PLAY
 * demo key, and DemoKeyCommandBase sends the result through the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.DemoInputControlBase.eInputControlDemoKey;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class DemoPlayCommand extends DemoKeyCommandBase
{

	/**
	 * Built by DemoKeyCommands.capabilityA with itself twice, so this matches factory.
	 */
	final DemoKeyCommands owner;

	DemoPlayCommand(DemoKeyCommands demokeycommands, DemoKeyCommands demokeycommands1)
	{
		super(demokeycommands);
		owner = demokeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.setDemoKeyItems(eInputControlDemoKey.INPUT_CONTROL_DEMO_KEY_PLAY, arraylist);
	}
}
