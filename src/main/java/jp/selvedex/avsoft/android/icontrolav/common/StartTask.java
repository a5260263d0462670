/*
 * Runs on the owner's handler: unless the owner is already running, it marks it running and
 * schedules its first run one delay later.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class StartTask implements Runnable {
	final RepeatingTask owner;

	StartTask(RepeatingTask owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		if (!this.owner.running) {
			this.owner.running = true;
			RepeatingTask.onStart();
			this.owner.postDelayed(this.owner, this.owner.delay);
		}
	}
}
