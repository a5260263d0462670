package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Writes zone 2's balance (ZBL), left and right where the zone's readers take them; the base class
 * makes at most one of them nonzero per response.
 */
final class ZblHandler extends IndexedResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZblHandler(ZoneCommandSet owner2, String prefix, AvrController2 controller, AvrController2 controller2) {

		super(prefix, controller);
		this.owner = owner2;
		this.controller = controller2;
	}

	@Override
	protected final void setIndex(int value) {

		controller.getDevice().status.zone2BalanceLeft = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		// Listeners always receive 0 here, not the stored index.
		l.onZone1IndexChanged(0);
	}

	@Override
	protected final void setOffset(int value) {

		controller.getDevice().status.zone2BalanceRight = value;
	}
}
