package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class PowerOnCallback implements Callback {
	final PowerOnConditionCheck task;

	PowerOnCallback(PowerOnConditionCheck task) {
		this.task = task;
	}
	
	@Override
	public final void onReady() {
		// It passes null to notifyReady first, then advances the task that created this callback.
		task.controller.notifyReady(null);
		
		task.advance();
	}
}
