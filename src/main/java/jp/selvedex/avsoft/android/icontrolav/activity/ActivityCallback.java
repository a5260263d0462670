/*
 * Forwards the connection layer's ready signal to the activity's onConnectionReady, keeping that
 * activity for the listener's whole lifetime.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.ReadyListener;

final class ActivityCallback implements ReadyListener {
	final BaseActivity activity;

	ActivityCallback(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onReady() {
		activity.onConnectionReady();
	}
}
