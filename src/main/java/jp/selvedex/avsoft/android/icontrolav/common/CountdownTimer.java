package jp.selvedex.avsoft.android.icontrolav.common;

public final class CountdownTimer {
	public int remaining = 0;
	
	private TimerThread timer = null;
	boolean cancelled = false;
	int duration = 0;
	TimerCallback callback = null;
	public CountdownTimer() {
		timer = new TimerThread( this, (byte) 0 );
		cancelled = false;
		callback = null;
		duration = 0;
	}
	public final void cancel() {
		cancelled = true;
	}
	/**
	 * Counts down on a TimerThread. A Thread can be started only once, so each start uses
	 * a new TimerThread.
	 */
	public final void start( int duration, TimerCallback callback ) {
		this.duration = duration;
		this.remaining = duration;
		this.callback = callback;
		this.cancelled = false;

		timer = new TimerThread( this, (byte) 0 );
		timer.start();
	}
}
