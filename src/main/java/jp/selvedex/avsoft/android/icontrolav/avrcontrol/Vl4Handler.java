package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Vl4Handler extends LevelResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	Vl4Handler(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void setLevel(int value) {

		controller.getDevice().status.zone3Level = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone3LevelChanged();
	}

	@Override
	protected final void setEnabled(boolean flag) {

		// Zone 4's enabled state (the zone of code 3, which Zone4Source reads). Unlike zones 2 and
		// 3, no volume up or down flags are set here.
		controller.getDevice().status.mainOutput = flag;
	}
}
