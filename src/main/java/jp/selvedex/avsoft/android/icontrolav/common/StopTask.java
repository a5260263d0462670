/*
 * Runs on the owner's handler: if the owner is running, it removes the pending repeat and clears
 * the running flag.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class StopTask implements Runnable {
	final RepeatingTask owner;
	
	StopTask(RepeatingTask owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		if (this.owner.running) {
			this.owner.removeCallbacks(this.owner);
			this.owner.running = false;
			RepeatingTask.onStop();
		}
	}
}
