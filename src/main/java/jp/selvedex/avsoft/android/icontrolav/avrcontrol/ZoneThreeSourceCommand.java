package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

/**
 * Stores zone 4's source report (SL4, the zone of code 3) accepted by SourceResponseHandler,
 * then notifies listeners of the zone 4 input change.
 */
final class ZoneThreeSourceCommand extends SourceResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZoneThreeSourceCommand(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void applySource(byte value, int selector) {

		controller.getDevice().status.zone4Input = value;
		// List.set does not grow a list, so zoneSelectors must already hold index 3 or this
		// throws.
		controller.getDevice().status.selectorIds.set(3, SelectorId.toEnum(selector));
		controller.getDevice().status.tuner.refreshZone(ZoneId.toEnum(3));
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone4InputChanged();
	}
}
