package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Writes zone 3's balance (BL3), left and right where the zone's readers take them; the base class
 * makes at most one of them nonzero per response.
 */
final class Bl3Handler extends IndexedResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	Bl3Handler(ZoneCommandSet owner2, String prefix, AvrController2 controller, AvrController2 controller2) {

		super(prefix, controller);
		this.owner = owner2;
		this.controller = controller2;
	}

	@Override
	protected final void setIndex(int value) {

		controller.getDevice().status.zone3BalanceLeft = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		// Listeners always receive 0 here, not the stored index.
		l.onZone2IndexChanged(0);
	}

	@Override
	protected final void setOffset(int value) {

		controller.getDevice().status.zone3BalanceRight = value;
	}
}
