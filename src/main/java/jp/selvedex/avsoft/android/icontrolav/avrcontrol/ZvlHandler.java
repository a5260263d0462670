package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZvlHandler extends LevelResponseHandler {

	final ZoneCommandSet owner;
	private final AvrController2 controller;

	ZvlHandler(ZoneCommandSet owner2, String prefix, AvrController avr, AvrController2 controller) {

		super(prefix, avr);
		this.owner = owner2;
		this.controller = controller;
	}

	@Override
	protected final void setLevel(int value) {

		controller.getDevice().status.zone1Level = value;
	}

	@Override
	protected final void notifyZone(AvrListener l) {

		l.onZone1LevelChanged();
	}

	@Override
	protected final void setEnabled(boolean flag) {

		// A single flag drives zone 2's enabled state (the zone of code 1, which Zone2Source reads)
		// and both of its volume step directions together.
		controller.getDevice().info.zone2Enabled = flag;
		controller.getDevice().info.zone1VolumeDownEnabled = flag;
		controller.getDevice().info.zone1VolumeUpEnabled = flag;
	}
}
