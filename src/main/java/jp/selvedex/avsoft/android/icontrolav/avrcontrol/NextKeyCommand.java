/*
 * Input-profile capability for the next key. addKey has setDemoKeyItems fill the list with the
 * NEXT demo key, the same call DemoNextCommand makes, and KeyCommandBase sends the result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.DemoInputControlBase.eInputControlDemoKey;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

final class NextKeyCommand extends KeyCommandBase
{
	/**
	 * Built by InputKeyCommands.capabilityD with itself twice, so this matches factory.
	 */
	final InputKeyCommands owner;

	NextKeyCommand(InputKeyCommands inputkeycommands, InputKeyCommands inputkeycommands1)
	{
		super(inputkeycommands);
		owner = inputkeycommands1;
	}

	@Override
	final void addKey(InputControl inputcontrol, ArrayList arraylist)
	{
		inputcontrol.setDemoKeyItems(eInputControlDemoKey.INPUT_CONTROL_DEMO_KEY_NEXT, arraylist);
	}
}
