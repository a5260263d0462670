/*
 * Stores a zero-or-one toggle value, already filtered by ToggleResponseHandler, into the status
 * field zone2Sleep, then calls onZone2SleepChanged on each listener while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Mt4Handler extends ToggleResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	Mt4Handler(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void applyToggle(byte value) {

		controller.getDevice().status.zone2Sleep = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone2SleepChanged();
	}
}
