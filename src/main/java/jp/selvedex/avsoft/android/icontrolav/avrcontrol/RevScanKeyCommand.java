/*
 * Input-profile capability for reverse scan. addKey has setDemoKeyItems fill the list with the
 * REV_SCAN demo key, and KeyCommandBase sends the result through the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.DemoInputControlBase.eInputControlDemoKey;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class RevScanKeyCommand extends KeyCommandBase
{

	/**
	 * Built by InputKeyCommands.capabilityJ with itself twice, so this matches factory.
	 */
	final InputKeyCommands owner;

	RevScanKeyCommand(InputKeyCommands inputkeycommands, InputKeyCommands inputkeycommands1)
	{
		super(inputkeycommands);
		owner = inputkeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.setDemoKeyItems(eInputControlDemoKey.INPUT_CONTROL_DEMO_KEY_REV_SCAN, arraylist);
	}
}
