/*
 * Adapts InputFunctionTable.parse to the StringParser interface; a JSONException from parsing
 * passes through to the caller.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import org.json.JSONException;

import jp.selvedex.avsoft.android.icontrolav.common.StringParser;

final class InputFunctionTableLoader implements StringParser
{
	@Override
	public final Object parse (String value) throws JSONException
	{
		// 文字列を解析してテーブルを生成
		return InputFunctionTable.parse(value);
	}
	
}
