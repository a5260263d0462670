/*
 * Event object that pairs a source with the ConnectionInfo it concerns. ConnectNotifier builds one
 * on each notification.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.EventObject;

public class PClientConnectEvent extends EventObject {
	private static final long serialVersionUID = -7736578181070706471L;

	public ConnectionInfo info;

	public PClientConnectEvent(Object source, ConnectionInfo info) {
		super(source);
		this.info = info;
	}
}
