package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Zone2ConditionCheck extends CommandTask {
	final AvrController2 controller;

	Zone2ConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		// Without zone 3 (the NRI's ZONE3 entry or the VL3 reply, the flag that Zone3Source reads)
		// the check is false, and isZoneReady(2) is never queried.
		return controller.getDevice().info.zone3Enabled && controller.isZoneReady(2);
	}
}
