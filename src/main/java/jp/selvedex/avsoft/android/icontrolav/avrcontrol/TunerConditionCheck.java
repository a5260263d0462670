/*
 * Startup check whose evaluate ignores pack and passes once the controller reports isTunerReady.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TunerConditionCheck extends CommandTask {
	final AvrController2 controller;

	TunerConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		return controller.isTunerReady();
	}
}
