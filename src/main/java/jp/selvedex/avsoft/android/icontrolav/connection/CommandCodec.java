package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.ArrayList;

/**
 * コマンドのエンコード・デコードを行う。
 * 
 */
interface CommandCodec {

	/**
	 * 指定されたコマンドをエンコードしたバイト配列を返す。
	 * 
	 * @param command
	 *            送信するコマンド文字列。
	 * @return エンコードされたバイト配列。
	 */
	byte[] encode(String command);

	/**
	 * 受信したバイト配列をデコードする。
	 * 
	 * @param data
	 *            受信データバイト配列。
	 * @param decodedList
	 *            デコード結果の出力リスト。
	 */
	void decode(byte[] data, ArrayList decodedList);

}
