package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * This interface is used in {@link TaskScheduler} to
 * filter the object in the queue.
 */
public interface Condition {
	/**
	 * A pending condition that is not met is moved to the finished list when it reaches the head.
	 */
	boolean isMet();
}
