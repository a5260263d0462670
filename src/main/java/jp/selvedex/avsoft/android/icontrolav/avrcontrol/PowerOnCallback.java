package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class PowerOnCallback implements Callback {
	final PowerOnConditionCheck task;

	PowerOnCallback(PowerOnConditionCheck task) {
		this.task = task;
	}
	
	@Override
	public final void onReady() {
		// It clears the RGC listener first, then advances the task that created this callback.
		AvrController2.handleRgcEvent(task.controller, null);
		
		task.advance();
	}
}
