/*
 * Backs the AvrConnection interface with Android services: the Wi-Fi and connectivity managers
 * from the application context, a Handler for posting work, and lookups through BaseActivity's
 * static helpers. The context is held weakly. Once it has been collected, the lookups fall back to
 * a null host name, the listening mode table from the overload without a context, or the default
 * input list. Both posting methods return true whatever the Handler reports.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.lang.ref.WeakReference;

import jp.selvedex.avsoft.android.icontrolav.connection.AvrConnection;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class NetworkEnvironment implements AvrConnection {

	private final WifiManager wifiManager;
	private final ConnectivityManager connectivityManager;
	private final WeakReference contextRef;
	private final Handler handler;

	NetworkEnvironment(Context context, Handler handler) {
		this.handler = handler;
		// A weak reference lets this object not keep an activity alive; the system services come
		// from the application context instead.
		this.contextRef = new WeakReference( context );
		Context replaced = context.getApplicationContext();
		this.wifiManager = ((WifiManager)(replaced.getSystemService(Context.WIFI_SERVICE)));
		this.connectivityManager = ((ConnectivityManager)(replaced.getSystemService(Context.CONNECTIVITY_SERVICE)));
	}

	@Override
	public final String getHostName() {
		final Context context = (Context) this.contextRef.get();
      
		return context == null ? null : BaseActivity.resolveArea(context);
	}

	@Override
	public final ListeningModeTable getListeningModeTable(String key) {
		 final Context context = (Context) this.contextRef.get();
      
        return context == null ? BaseActivity.getListeningModeTable(key) : BaseActivity.loadListeningModeTable(context, key);
	}

	@Override
	public final InputFunctionList getInputInfo(String key, String hostName) {
		 final Context context = (Context) this.contextRef.get();
         if (context == null) {
        	return InputFunctionList.defaultList;
         }
         
        InputFunctionMapStore store = BaseActivity.getMapStore(context);
        // A cached list for the key is returned as is; only a miss builds a new one using
        // hostName.
        InputFunctionList fn = store.getEntry(key);
        if (fn != null) {
        	return fn;
        }
        return store.createEntry( key, hostName, context );
	}

	@Override
	public final boolean postTask(Runnable runnable) {
		// Handler.post's boolean result is dropped, so callers always see true.
		this.handler.post(runnable);
		return true;
	}

	@Override
	public final boolean postDelayedTask(Runnable runnable, long delayMs) {
		this.handler.postDelayed(runnable, delayMs);
		return true;
	}

	@Override
	public final String getSessionId() {
		return this.wifiManager.getConnectionInfo().getMacAddress();
	}

	@Override
	public final AvrInfo getAvrInfo(String key) {
		return BaseActivity.findModelInfo(key);
	}

	@Override
	public final boolean isConnected() {
		// isConnected checks the Wi-Fi network, while isReady below checks the mobile network;
		// each is false when the manager or its network info is null.
		final NetworkInfo info = this.connectivityManager == null ? null : this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	@Override
	public final boolean isReady() {
		final NetworkInfo info = this.connectivityManager == null ? null : this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnected();
	}

	@Override
	public final void disconnect() {
		// Sets the shared current source to the state keyed by byte 0.
		BaseActivity.setCurrentSource(Sources.ALL_STATES.getByKey(Byte.valueOf((byte) 0)));
	}

}
