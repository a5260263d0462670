/*
 * Counts down its CountdownTimer's duration in 200 ms sleeps, lowering remaining after each sleep
 * and stopping early once cancelled is set.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class TimerThread extends Thread {
	final CountdownTimer owner;
	private TimerThread( CountdownTimer owner ) {
		super();
		this.owner = owner;
	}
	TimerThread( CountdownTimer owner, byte unused ) {
		this( owner );
	}
	@Override
	public final void run() {
		owner.cancelled = false;
		
		final int CLICK_INTERVAL = 200;
		// The division rounds up; for example, a 500 ms duration gives 3 ticks, about 600 ms.
		final int NUM_COUNT_DOWN_ITERATIONS = ( owner.duration + CLICK_INTERVAL - 1 ) / CLICK_INTERVAL;
		
		for( int i = 0; i < NUM_COUNT_DOWN_ITERATIONS; ++i ) {
			if( owner.cancelled ) {
				break;
			}

			try {
				Thread.sleep( CLICK_INTERVAL );
			} catch( Exception e ) {}

			owner.remaining -= CLICK_INTERVAL;
		}
		// remaining ends at 0 whether the countdown finished or was cancelled.
		owner.remaining = 0;
		if( !owner.cancelled && owner.callback != null ) {
			owner.callback.onFinished();
		}
		// The callback is cleared so it fires at most once for each start.
		owner.callback = null;
	}
}
