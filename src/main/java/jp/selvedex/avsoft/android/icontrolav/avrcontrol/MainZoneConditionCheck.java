/*
 * Startup check for the main zone: it can run only while powerState is 1, and evaluate ignores
 * pack and returns isMainZoneReady.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class MainZoneConditionCheck extends CommandTask {
	final AvrController2 controller;

	MainZoneConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean canRun() {
		return controller.getDevice().status.powerState == 1;
	}
	
	@Override
	final boolean evaluate(int pack) {
		return controller.isMainZoneReady();
	}
}
