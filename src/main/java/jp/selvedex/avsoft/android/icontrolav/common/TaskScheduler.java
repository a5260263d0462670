package jp.selvedex.avsoft.android.icontrolav.common;

import android.os.Handler;

import java.util.LinkedList;

/**
 * Keeps a queue of pending conditions and a list of finished ones,
 * posting its callbacks to the handler given by the subclass.
 */
public abstract class TaskScheduler {
	private final LinkedList pending = new LinkedList();
	private final LinkedList finished = new LinkedList();
	private long delayMillis = 0;
	private TaskScheduler() {
	}
	/**
	 * The byte argument is ignored.
	 */
	public TaskScheduler( byte unused ) {
		this();
	}
	/**
	 * Returns true if a condition is left pending. An empty queue posts onIdle to the handler
	 * instead of calling it directly.
	 */
	private boolean scheduleNext() {
		final boolean scheduled;
		if( !pending.isEmpty() ) {
			// Only leading conditions are checked. An unmet one stops nothing behind it, but a met
			// one at the head stops the scan.
			while( !pending.isEmpty() && !( (Condition) pending.peek() ).isMet() ) {
				Condition top = (Condition) pending.peek();
				pending.remove( top );
				// Removing before offering keeps one copy, placed at the end of the finished list.
				finished.remove( top );
				finished.offer( top );
			}
		}
		if( !pending.isEmpty() ) {
			if( delayMillis >= 0 ) {
				ConditionRunner r = new ConditionRunner( this, (Condition) pending.peek() );
				getHandler().postDelayed( r, delayMillis );
			}
			scheduled = true;
		} else {
			IdleRunnable r = new IdleRunnable( this );
			getHandler().post( r );
			scheduled = false;
		}
		return scheduled;
	}
	/**
	 * Called when this scheduler falls into the state with no pending object.
	 */
	protected void onIdle() {
	}
	/**
	 * Adds the specified condition to the pending queue unless it is already there.
	 * @param task condition to add
	 */
	public final void enqueue( Condition task ) {
		// Duplicates are found by equals, so an equal condition is queued only once.
		if( !pending.contains( task ) ) {
			pending.offer( task );
		}
	}
	protected abstract Handler getHandler();
	/**
	 * Determines if the specified condition is in the finished list.
	 * @param task condition to look for
	 * @return true if the condition has finished
	 */
	public final boolean isFinished( Condition task ) {
		return finished.contains( task );
	}
	/**
	 * Removes all items from the finished list.
	 */
	public final void clearFinished() {
		finished.clear();
	}
	/**
	 * Moves the specified condition from the pending queue to the finished list,
	 * if it is still pending, and schedules the next one.
	 * @param task condition to cancel
	 * @return true if the condition was pending
	 */
	public final boolean cancel( Condition task ) {
		final boolean canceled;
		// Only pending conditions are moved. Cancelling a finished or unknown condition returns
		// false and schedules nothing.
		if( pending.contains( task ) ) {
			ConditionRunner r = new ConditionRunner( this, task );
			getHandler().removeCallbacks( r );
			pending.remove( task );
			finished.remove( task );
			finished.offer( task );
			scheduleNext();
			canceled = true;
		} else {
			canceled = false;
		}
		return canceled;
	}
	/**
	 * Removes all pending conditions.
	 */
	public final void clearPending() {
		// The finished list is kept.
		pending.clear();
	}
	/**
	 * Moves leading pending conditions that are not met to the finished list
	 * and schedules the next one.
	 * @return true if a pending condition remains
	 */
	public final boolean start() {
		return scheduleNext();
	}
}
