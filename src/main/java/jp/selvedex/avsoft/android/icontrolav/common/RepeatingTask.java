/*
 * Handler that runs a task every delay milliseconds on its looper's thread. start and stop post
 * StartTask and StopTask, which flip the running flag and schedule or remove this runnable.
 * Because of that flag, repeated starts do not stack up extra schedules.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.os.Handler;
import android.os.Looper;

public final class RepeatingTask extends Handler implements Runnable {
	boolean running = false;
	long delay = 1000L;
	private Runnable task;
	
	public RepeatingTask(long delay, Runnable task) {
		super();
		this.delay = delay;
		this.task = task;
	}

	public RepeatingTask(Looper looper, long delay, Runnable task) {
		super(looper);
		this.delay = delay;
		this.task = task;
	}

	/**
	 * Empty hooks that StartTask and StopTask call.
	 */
	protected static void onStart() {	}
	
	protected static void onStop() { }
	
	public final RepeatingTask setTask(Runnable task) {
		this.task = task;
    return this;
	}

	public final void start() { 
		this.post(new StartTask(this));
  }

	public final void stop() {
		this.post(new StopTask(this));
	}

	// Reschedules itself before running the task, so it repeats until stopped.
	@Override public final void run() {
		this.postDelayed(this, this.delay);
		if (this.task != null) {
			this.task.run();
		}
	}
}
