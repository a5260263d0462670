/*
 * Startup check whose evaluate ignores pack and passes once the controller reports isSourceRead.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class StandbyConditionCheck extends CommandTask {
	final AvrController2 controller;

	StandbyConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		return controller.isSourceRead();
	}
}
