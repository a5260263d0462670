/*
 * Event handed to each RxListener for every read. Its info field is the shared ConnectionInfo
 * passed in, not a copy.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.EventObject;

public class PClientRxEvent extends EventObject {
	private static final long serialVersionUID = -637603851001963254L;
	
	public ConnectionInfo info;

	public PClientRxEvent(Object source, ConnectionInfo _info) {
		super(source);
		info = _info;
	}
}
