/*
 * Wraps a Condition as a Runnable that TaskScheduler posts to its handler with a delay.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class ConditionRunner implements Runnable {
	final TaskScheduler scheduler;
	final Condition condition;
	ConditionRunner( TaskScheduler scheduler, Condition condition ) {
		this.scheduler = scheduler;
		this.condition = condition;
	}

	/**
	 * Equality and the hash come only from the wrapped condition, so two runners for the same
	 * condition compare equal.
	 */
	@Override
	public final boolean equals( Object o ) {
		boolean equal;
		if( o instanceof ConditionRunner ) {
			ConditionRunner runner = (ConditionRunner) o;
			equal = condition.equals( runner.condition );
		} else {
			equal = false;
		}
		return equal;
	}
	@Override
	public final int hashCode() {
		return condition.hashCode();
	}
	/**
	 * Posting this runner has no effect when it runs.
	 */
	@Override
	public final void run() {
		// Does nothing when run.
	}
}
