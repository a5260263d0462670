package jp.selvedex.avsoft.android.pushcon;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TabHost;

import jp.selvedex.avsoft.android.R;

/**
 * Binding of PushConActivity to PushConService. Once bound, the service is shared through
 * PushConActivity.service and the last shown tab or now playing screen is restored.
 */
final class PushServiceConnection implements ServiceConnection {
	final PushConActivity activity;

	PushServiceConnection(PushConActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		PushConActivity.service = ((ServiceBinder) binder).getService();
		int tabIndex = PushConActivity.restoreLastActivity(activity);
		((TabHost) activity.findViewById(R.id.tab_host)).setCurrentTab(tabIndex);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		PushConActivity.service = null;
	}
}
