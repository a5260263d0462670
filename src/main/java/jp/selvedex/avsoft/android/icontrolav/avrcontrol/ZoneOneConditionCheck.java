/*
 * Startup check whose evaluate ignores pack and passes once isZoneReady(0) reports zone 0 as
 * ready.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneOneConditionCheck extends CommandTask {
	final AvrController2 controller;

	ZoneOneConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		return controller.isZoneReady(0);
	}
}
