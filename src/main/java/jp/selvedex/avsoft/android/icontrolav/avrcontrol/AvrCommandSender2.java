/*
 * Turns each StepRange call into one command string for controller.sendCommand2 and returns
 * whether that send succeeded. The commands are PWR and AMT codes, an MVL volume level and an SLI
 * input selection. The only state of its own is the volume kept between calls.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class AvrCommandSender2 implements StepRange {
	final AvrController2 controller;
	/**
	 * Last level sent, written as two upper-case hex digits, so the first MVL command is MVL50.
	 */
	private int volume = 80;

	AvrCommandSender2(AvrController2 controller) {
		this.controller = controller;
	}
	
	@Override
	public final boolean canIncrement() {
		// Resends the power code that matches the stored state: PWR00 when powerState is 0,
		// otherwise PWR01.
		return controller.sendCommand2("PWR" + (controller.getDevice().status.powerState == 0 ? "00" : "01"));
	}
	
	@Override
	public final boolean canIncrementTo(int value) {
		return controller.sendCommand2("PWR" + (value == 1 ? "01" : "00"));
	}
	
	@Override
	public final boolean canDecrement() {
		return controller.sendCommand2("AMT" + (controller.getDevice().status.muteCode == 1 ? "01" : "00"));
	}
	
	@Override
	public final boolean canDecrementFrom(int value) {
		return controller.sendCommand2("AMT" + (value == 1 ? "01" : "00"));
	}
	
	@Override
	public final boolean isAtMinimum() {
		return controller.sendCommand2(String.format("MVL%02X", volume));
	}
	
	@Override
	public final boolean wouldBeAtMinimum(int key) {
		final int next;
		// Key 0 steps up and key 1 steps down; any other key sends nothing and returns false.
		switch (key) {
		case 0:
			next = volume + 1;
			break;
		case 1:
			next = volume - 1;
			break;
		default:
			return false;
		}
		
		// A step outside levelRange is dropped, but the unchanged level is still sent. From 80,
		// key 0 gives 81 and sends MVL51.
		if (controller.getSettings().levelRange.contains(next)) {
			volume = next;
		}
		
		return controller.sendCommand2(String.format("MVL%02X", volume));
	}
	
	@Override
	public final boolean isAtMaximum() {
		// When no input is stored (-1), the first configured entry's code is used; with no
		// entries, nothing is sent.
		int slice = controller.getDevice().status.inputSource;
		if (slice == -1) {
			InputFunctionEntry entry = controller.getSettings().inputCode.getFirst();
			if (entry == null) {
				return false;
			}
			slice = entry.getCode();
		}
		return controller.sendCommand2(String.format("SLI%02X", controller.getFunctionTable().getFunctionParam(slice)));
	}
	
	@Override
	public final boolean wouldBeAtMaximum(int key) {
		return AvrController2.selectMainZoneInput(controller, key);
	}
	
	@Override
	public final boolean isValidValue(int value) {
		return true;
	}
}
