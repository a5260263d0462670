package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class AvrControlHandler extends CommandHandler2 {
	final AvrControl avr;

	AvrControlHandler(AvrControl avr, String code) {
		super(code);
		this.avr = avr;
	}

	/**
	 * Passes every payload unchanged to AvrControl.handleCommand.
	 */
	@Override
	public final void handle(String payload) {
		AvrControl.handleCommand(avr, payload);
	}
}
