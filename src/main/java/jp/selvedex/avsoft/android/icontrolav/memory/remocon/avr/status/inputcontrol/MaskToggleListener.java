package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

/**
 * The demo's one-second tick: advances the elapsed time of the playing page.
 */
final class MaskToggleListener implements Runnable {
	private final DemoInputControlBase owner;

	MaskToggleListener(DemoInputControlBase owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.tick();
	}
}
