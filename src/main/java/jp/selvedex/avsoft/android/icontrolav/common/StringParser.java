package jp.selvedex.avsoft.android.icontrolav.common;

import org.json.JSONException;

/**
 * 文字列解釈用インタフェース。
 */
public interface StringParser {
	
	/**
	 * 文字列を解釈してオブジェクトを生成する。
	 * 
	 * @param text 文字列
	 * @return 生成されたオブジェクト
	 * @throws JSONException 解釈エラー
	 */
	Object parse(String text) throws JSONException;
	
}
