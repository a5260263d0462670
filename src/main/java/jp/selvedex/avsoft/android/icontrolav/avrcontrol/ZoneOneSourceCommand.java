package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

/**
 * Stores zone 2's source report (SLZ, the zone of code 1) accepted by SourceResponseHandler,
 * then notifies listeners of the zone 2 input change.
 */
final class ZoneOneSourceCommand extends SourceResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZoneOneSourceCommand(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void applySource(byte value, int selector) {

		controller.getDevice().status.zone2Input = value;
		// List.set does not grow a list, so zoneSelectors must already hold index 1.
		controller.getDevice().status.selectorIds.set(1, SelectorId.toEnum(selector));
		controller.getDevice().status.tuner.refreshZone(ZoneId.toEnum(1));
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone2InputChanged();
	}
}
