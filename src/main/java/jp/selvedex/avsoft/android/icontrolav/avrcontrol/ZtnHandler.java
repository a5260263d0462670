/*
 * Stores bass and treble parsed by ToneResponseHandler into zone1Bass and zone1Treble, then calls
 * the zone 1 bass and treble callbacks on each listener. Both fire even if the response carried
 * only one value.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZtnHandler extends ToneResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZtnHandler(ZoneCommandSet owner2, String prefix, AvrController2 controller, AvrController2 controller2) {

		super(prefix, controller);
		this.owner = owner2;
		this.controller = controller2;
	}

	@Override
	protected final void setBass(int value) {

		controller.getDevice().status.zone1Bass = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone1BassChanged();
		l.onZone1TrebleChanged();
	}

	@Override
	protected final void setTreble(int value) {

		controller.getDevice().status.zone1Treble = value;
	}
}
