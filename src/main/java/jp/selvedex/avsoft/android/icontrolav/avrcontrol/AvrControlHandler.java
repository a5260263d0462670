/*
 * Binds a reply code, passed to the base handler, to the AvrControl whose parseStateValue receives
 * each reply.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class AvrControlHandler extends CommandHandler2 {
	final AvrControl avr;

	AvrControlHandler(AvrControl avr, String code) {
		super(code);
		this.avr = avr;
	}

	/**
	 * Passes every payload unchanged to AvrControl.parseStateValue.
	 */
	@Override
	public final void handle(String payload) {
		avr.parseStateValue(payload);
	}
}
