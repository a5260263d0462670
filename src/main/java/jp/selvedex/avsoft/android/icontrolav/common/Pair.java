/*
 * Immutable holder of two untyped objects; callers cast what getFirst and getSecond return.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public class Pair {
	private final Object first;
	private final Object second;
	
	public Pair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
	
	public final Object getFirst() {
		return this.first;
	}

	public final Object getSecond() {
		return this.second;
	}
}
