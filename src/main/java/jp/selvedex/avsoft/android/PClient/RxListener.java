package jp.selvedex.avsoft.android.PClient;

import java.util.EventListener;

/**
 * Runs on the receive thread, once for each read.
 */
public interface RxListener extends EventListener {
	public abstract void onReceive(PClientRxEvent event);
}
