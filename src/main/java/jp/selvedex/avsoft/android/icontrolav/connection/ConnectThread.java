/*
 * Runs on its own thread to bring the shared connection of a ConnectionManager back up, then flush
 * the commands queued in its pending list. Mode 2 first broadcasts a magic packet and reconnects
 * with the long 30-try schedule, while other modes use the short one. On success it resends the
 * queue, except in mode 2, where the queue is dropped, and reports true to the callback. Every
 * exit path clears the owner's connecting flag, which lets sendCommand start another thread.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.PClient.SocketClient;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;

/**
 * 再接続とコマンド再送を行うスレッド。
 * 
 */
final class ConnectThread extends Thread {

	/** スレッドの所有者。 */
	final ConnectionManager owner;

	/** 通信スレッド起動モード（送信種別）。 */
	public int mode = 0;

	/**
	 * コンストラクタ。
	 * 
	 * @param aOwner
	 *            スレッドの所有者。
	 */
	ConnectThread(ConnectionManager aOwner) {
		this.owner = aOwner;
	}

	@Override
	public final void run() {
		String ipAddress = this.owner.ipAddress;
		int port = this.owner.port;
		SocketClient client = this.owner.client;
		// Nothing is attempted without a usable config, address and client, and the flag is
		// cleared without any callback.
		if ((!this.owner.settings.isAvailable()) || ipAddress == null
				|| client == null) {
			this.owner.connecting = false;
			return;
		}

		if (mode == 2) {
			// MagicPacket を送信してから接続する。
			if (!ConnectionManager.sendMagicPacket(this.owner.macAddress)) {
				Log2.debug("Connect", "MagicPacket Sende Error");

				if (this.owner.callback != null) {
					this.owner.callback.onConnectionChanged(false);
				}
				this.owner.connecting = false;
				return;
			}
		}

		// 接続状態確認
		boolean connected = client.isConnected();
		if (!connected) {
			connected = this.owner.tryConnectWithRetries(client, ipAddress,
					port, this.mode);
		}
		this.owner.connected = connected;
		// After stop() sets aborted, the thread leaves quietly, with no callback and no resend.
		if (this.owner.aborted) {
			this.owner.connecting = false;
			return;
		} else if (!connected) {
			this.owner.disconnect();
			Log2.debug("Connect", "ConnectForRetry Error");

			if (this.mode != 1) {
				if (this.owner.callback != null) {
					this.owner.callback.onConnectionChanged(false);
				}
				this.owner.connecting = false;
				return;
			}
			this.owner.clearPendingCommands();
			this.owner.connecting = false;
			return;
		} else {

			if (this.mode != 2) {
				ArrayList list = null;
				// Loops because sendCommand keeps queuing while connecting is true. The flag is
				// cleared inside the same lock once a snapshot comes back empty.
				while (true) {
					list = new ArrayList();
					list.clear();
					synchronized (this.owner.pendingCommands) {
						// 送信待ちリストを取り出して空にする
						list.addAll(this.owner.pendingCommands);
						this.owner.pendingCommands.clear();
						if (list.isEmpty()) {
							this.owner.connecting = false;
						}
					}
					if (list.isEmpty()) {
						break;
					}
					// 溜まったコマンドを送り直す
					for (Object strCmd : list) {
						Log2.debug("Connect", "<<<Re-Snd(IP:"
								+ this.owner.ipAddress + ")>>>" + strCmd);

						// A failed resend is only logged, and the command is not requeued.
						if (!client.send((byte[]) strCmd)) {
							Log2.warn("Connect",
									"Retry send command Error(IP:"
											+ this.owner.ipAddress + ")");

						}

					}
				}
			} else {
				owner.clearPendingCommands();
			}
		}
		if (this.owner.callback != null) {
			this.owner.callback.onConnectionChanged(true);
		}

		this.owner.connecting = false;
	}
}
