package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * 通信設定を保持する。
 * 
 */
public interface ClientConfig {

	/**
	 * 接続に必要な条件がそろっている時に true を返す。
	 * 
	 * @return 結果。(有効な時に true を返す。)
	 */
	boolean isAvailable();

	/**
	 * クライアント識別IDを取得する。
	 * 
	 * @return クライアント識別ID。
	 */
	String getClientId();
}
