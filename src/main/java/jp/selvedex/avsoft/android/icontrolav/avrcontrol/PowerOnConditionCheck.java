/*
 * Startup check that passes once controller.isReady() is true. At that point it registers a
 * PowerOnCallback through handleRgcEvent, whose onReady clears the registration and advances this
 * task.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class PowerOnConditionCheck extends CommandTask {
	final AvrController2 controller;

	PowerOnConditionCheck(AvrController2 controller, AvrController avr) {
		super(avr);
		this.controller = controller;
	}
	
	@Override
	final boolean evaluate(int pack) {
		final boolean ready = controller.isReady();
		
		Callback c = new PowerOnCallback(this);
		if (ready) {
			AvrController2.handleRgcEvent(controller, c);
		}
		
		return ready;
	}
}
