package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.HashSet;

/**
 * Keeps a set of observers; each object is held once, and the order of a snapshot is not defined.
 */
public class ObserverRegistry {
	/**
	 * Every access locks this set, so add and remove may be called from any thread, even while a
	 * snapshot is iterated.
	 */
	private final HashSet observers;

	public ObserverRegistry() {
		observers = new HashSet();
	}
	
	public final void add(Object o) {
		synchronized(observers) {
			observers.add(o);
		}
	}
	
	public final void remove(Object o) {
		synchronized(observers) {
			observers.remove(o);
		}
	}
	
	/**
	 * Synchronously creates a snapshot of all observers for safe iteration.  Modifications to the
	 * observer set during the iteration will not take effect.
	 */
	public final Iterable snapshot() {
		synchronized(observers) {
			return new HashSet(observers);
		}
	}
}
