/*
 * Callback interface with paired start and stop notifications.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

public interface StatusListener {
	public abstract void onStart();

	public abstract void onStop();
}
