package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SubZoneConditionCheck extends CommandTask {
	final AvrController2 controller;

	SubZoneConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		// The && short-circuits, so isZoneReady(1) is queried only when the settings report zone 2
		// (the NRI's ZONE2 entry).
		return controller.getDevice().info.isZone2Enabled() && controller.isZoneReady(1);
	}
}
