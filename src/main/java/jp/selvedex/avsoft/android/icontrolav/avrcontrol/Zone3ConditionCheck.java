package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Zone3ConditionCheck extends CommandTask {
	final AvrController2 controller;

	Zone3ConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		// Without zone 4 (the NRI's ZONE4 entry or the VL4 reply, the flag that Zone4Source reads)
		// the check is false, and isZoneReady(3) is never queried.
		return controller.getDevice().status.mainOutput && controller.isZoneReady(3);
	}
}
