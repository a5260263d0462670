/*
 * Plain int counter that starts at zero and only counts up, without synchronization.
 */
package jp.selvedex.avsoft.android.PClient;

final class TickCounter {
	private int count;

	public TickCounter() {
		count = 0;
	}

	public final void increment() {
		count++;
	}

	public final int getCount() {
		return count;
	}
}
