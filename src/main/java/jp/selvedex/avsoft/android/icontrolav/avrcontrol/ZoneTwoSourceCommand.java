package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

/**
 * Stores zone 3's source report (SL3, the zone of code 2) accepted by SourceResponseHandler,
 * then notifies listeners of the zone 3 input change.
 */
final class ZoneTwoSourceCommand extends SourceResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZoneTwoSourceCommand(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void applySource(byte value, int selector) {

		controller.getDevice().status.zone3Input = value;
		// List.set does not grow a list, so zoneSelectors must already hold index 2.
		controller.getDevice().status.selectorIds.set(2, SelectorId.toEnum(selector));
		controller.getDevice().status.tuner.refreshZone(ZoneId.toEnum(2));
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone3InputChanged();
	}
}
