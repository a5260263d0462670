/*
 * Key-off control that, instead of doing nothing, answers isActive by sending a demo play key item
 * when its device is unavailable or isConnected() is true.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.DemoInputControlBase;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

/**
 * Special control for demo mode operation.
 *
 */
final class DemoKeyControl extends StatusControl
{
	final ControlSetBase control;
	
	/**
	 * constructor
	 * @param control ControlSet whose device receives the demo key items
	 */
	DemoKeyControl(ControlSetBase owner, ControlSetBase control, String key) {
		super(owner, key);
		this.control = control;
	}
	
	/**
	 * Returns false when the weak device reference is empty. Otherwise it fills a new ListItem's
	 * entries for the play demo key from the device's input control and returns sendItem's result.
	 */
	@Override
	final boolean checkDemoMode()
	{
		AvrController device = this.control.getDevice();
        if(device == null) return false;
        InputControl remocon_inputControl = device.getDevice().status.inputControl;
        ListItem  item = new ListItem();
        remocon_inputControl.setDemoKeyItems(DemoInputControlBase.eInputControlDemoKey.INPUT_CONTROL_DEMO_KEY_PLAY, item.entries);
        return device.sendItem(item);
	}
}
