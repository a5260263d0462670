/*
 * Work done on each PeriodicTimer tick, on the Handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

public interface TickCallback {
	public abstract void onTick();
}
