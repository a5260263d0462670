package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * 接続クラスのコールバック。
 * 
 * 
 */
public interface ConnectionCallback {

	/**
	 * 接続処理の結果を通知する。
	 * 
	 * @param connected
	 */
	void onConnectionChanged(boolean connected);
	
	/**
	 * 受信したレスポンスを通知する。
	 * @param response
	 */
	void onResponse(String response) ;
}
