/*
 * Connect-event listener whose onConnect does nothing. ConnectionManager registers it with its
 * SocketClient, so connect events are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.PClient.ConnectListener;

/**
 * 接続状態リスナの NOP実装。
 * 
 */
final class NoOpStatusListener implements ConnectListener {

	/** このイベントリスナのオーナ。 */
	final ConnectionManager owner;

	/**
	 * コンストラクタ。
	 * 
	 * @param aOwner
	 *            このイベントリスナのオーナ。
	 */
	NoOpStatusListener(ConnectionManager aOwner) {
		this.owner = aOwner;

	}

	@Override
	public final void onConnect() {
	}
}
