/*
 * Callback interface with one no-argument readiness method.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

public interface ReadyListener {
	public abstract void onReady();
}
