package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

/**
 * デバイスへの通信を行うコマンドを制御をするためのインターフェイス
 * 
 */
public interface AvrConnection {
	/**
	 * 接続先のアドレスを返します
	 * 
	 * @return アドレス
	 */
	String getHostName();

	ListeningModeTable getListeningModeTable(final String key);

	InputFunctionList getInputInfo(final String key, final String subKey);

	/**
	 * タスクを非同期に実行させる。
	 * 
	 * @param task 非同期に実行させるタスク
	 * @return キューされた場合はtrueを返す
	 */
	boolean postTask(Runnable task);

	/**
	 * タスクを遅延させて非同期に実行させる。
	 * 
	 * @param task 非同期に実行させるタスク
	 * @param delayMillis タスク実施までの遅延時間[ミリ秒]
	 * @return キューされた場合はtrueを返す
	 */
	boolean postDelayedTask(Runnable task, long delayMillis);

	/**
	 * 現在のセッションを識別するための文字列を取得する。
	 * 
	 * @return 現在のセッションを識別する文字列
	 */
	String getSessionId();

	AvrInfo getAvrInfo(String pathQuery);

	boolean isConnected();

	boolean isReady();

	void disconnect();
}
