/*
 * Callback interface whose single no-argument method ConnectNotifier calls, both when a connection
 * opens and when one is lost.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.EventListener;

public interface ConnectListener extends EventListener {
	public abstract void onConnect();
}
