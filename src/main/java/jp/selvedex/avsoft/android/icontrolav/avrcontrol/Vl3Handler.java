package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Vl3Handler extends LevelResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	Vl3Handler(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void setLevel(int value) {

		controller.getDevice().status.zone2Level = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone2LevelChanged();
	}

	@Override
	protected final void setEnabled(boolean flag) {

		// A single flag drives zone 3's enabled state (the zone of code 2, which Zone3Source reads)
		// and both of its volume step directions together.
		controller.getDevice().info.zone3Enabled = flag;
		controller.getDevice().info.zone2VolumeDownEnabled = flag;
		controller.getDevice().info.zone2VolumeUpEnabled = flag;
	}
}
