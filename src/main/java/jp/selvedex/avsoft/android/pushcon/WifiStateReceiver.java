package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by PushConService for WIFI_STATE_CHANGED; passes the change on to the service.
 */
final class WifiStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PushConActivity.service != null) {
			PushConActivity.service.notifyWifiStateChanged();
		}
	}
}
