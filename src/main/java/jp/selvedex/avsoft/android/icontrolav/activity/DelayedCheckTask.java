package jp.selvedex.avsoft.android.icontrolav.activity;

/**
 *	Task posted to the activity's Handler; wakes the app from sleep once the screen is on again.
 */
final class DelayedCheckTask implements Runnable {
	final BaseActivity activity;

	DelayedCheckTask(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void run() {
		// Removes other pending posts of this same task, so several posts collapse into a single
		// run.
		activity.getHandler()
						.removeCallbacks(this);
		if(BaseActivity.isSleeping() && activity.isScreenOn()) {
			BaseActivity.updateAppStatus(true);
			activity.onSleepOff();
		}
	}
}
