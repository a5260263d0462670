/*
 * Posted by TaskScheduler when no condition is pending; running it calls onIdle.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class IdleRunnable implements Runnable {
	final TaskScheduler scheduler;
	IdleRunnable( TaskScheduler scheduler ) {
		this.scheduler = scheduler;
	}
	@Override
	public final void run() {
		scheduler.onIdle();
	}
}
