/*
 * Keeps RxListeners in an untyped list and calls each one in insertion order, with a new
 * PClientRxEvent per listener per dispatch. A null entry would throw NullPointerException in
 * dispatch.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.ArrayList;

public final class RxNotifier {
	protected ArrayList listeners;

	public RxNotifier() {
		listeners = new ArrayList();
	}

	public final void prune() {
		// ArrayList.remove(Object) drops only the first null entry. Real listeners are kept.
		listeners.remove(null);
	}

	public final void dispatch(ConnectionInfo info) {
		for (int i = 0; i < listeners.size(); i++) {
			RxListener listener = (RxListener) listeners.get(i);
			listener.onReceive(new PClientRxEvent(this, info));
		}
	}

	public final void addListener(RxListener listener) {
		listeners.add(listener);
	}
}
