package jp.selvedex.avsoft.android.PClient;

/**
 * Holds a single listener; setting a new one replaces the old.
 */
public final class ConnectNotifier {
	private ConnectListener connectListener;

	public final void setConnectListener(ConnectListener _listener) {
		connectListener = _listener;
	}

	public final void notifyConnect(ConnectionInfo info) {
		if (connectListener != null) {
			ConnectListener listener = connectListener;
			// The event is built, but the listener is only signalled without it.
			new PClientConnectEvent(this, info);
			listener.onConnect();
		}
	}
}
