package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Zone3ConditionCheck extends CommandTask {
	final AvrController2 controller;

	Zone3ConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		// Without zone 4 in the settings the check is false, and isZoneReady(3) is never queried.
		return controller.getDevice().info.isZone3Enabled() && controller.isZoneReady(3);
	}
}
