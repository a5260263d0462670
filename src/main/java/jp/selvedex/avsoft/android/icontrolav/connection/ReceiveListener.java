/*
 * Called by the socket client for each received chunk. It decodes the payload with the manager's
 * current codec and passes each decoded item, cast to String, to the callback, which is read
 * afresh for every item.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.PClient.PClientRxEvent;
import jp.selvedex.avsoft.android.PClient.RxListener;

/**
 * データ受信リスナ 受信データをデコードしてコールバック経由で通知する
 * 
 */
final class ReceiveListener implements RxListener {

	/** 受信リスナの所有者。 */
	final ConnectionManager owner;

	/**
	 * コンストラクタ。
	 * 
	 * @param aOwner
	 *            受信リスナの所有者。
	 */
	ReceiveListener(ConnectionManager aOwner) {
		this.owner = aOwner;
	}

	@Override
	public final void onReceive(PClientRxEvent iRxEvent) {
		ArrayList list = new ArrayList();
		// When headerPending is set and the timer has counted 4 or more, buffered partial data is
		// discarded before this chunk is decoded.
		if (this.owner.headerPending) {
			if (this.owner.frameBuffer.getCount() >= 4) {
				this.owner.frameBuffer.stop();
				this.owner.headerPending = false;
				this.owner.receiveBuffer.reset(); // ここで溜めてたのも捨ててしまう
			}
		}

		if (this.owner.encoder != null) {
			this.owner.encoder.decode(iRxEvent.info.payload, list);
		}

		for (Object o : list) {
			ConnectionCallback callback = owner.callback;
			if (callback != null) {
				callback.onResponse((String) o);
			}
		}

	}
}
