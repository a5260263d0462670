/*
 * Stores function details keyed by key code and answers lookups by key code or by command code,
 * returning InputFunctionDetail.DEFAULT when nothing matches.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class InputFunctionDetailMap
{
	final Map details = new HashMap();
	
	/**
	 * A second detail with the same key code replaces the first.
	 */
	static void putDetail (InputFunctionDetailMap map, int keyCode, int commandCode, int groupCode, String title, String subtitle, String tag, String[] modes, FunctionFlags specType)
	{
		// キーコードで登録する
		map.details.put(keyCode, new InputFunctionDetail(keyCode, commandCode, groupCode, title, subtitle, tag, modes, specType, (byte) 0));
	}
	
	public final InputFunctionDetail getDetail (int code)
	{
		// 該当が無ければ汎用のインスタンスを返す
		InputFunctionDetail detail = (InputFunctionDetail) this.details.get(code);
		return (detail == null) ? InputFunctionDetail.DEFAULT : detail;
	}
	
	/**
	 * Scans every entry in HashMap order, which is unspecified, so when several details share a
	 * command code any one of them may be returned.
	 */
	public final InputFunctionDetail findByCommand (int commandCode)
	{
		// 総当りで比較する
		for (Iterator i = this.details.keySet().iterator(); i.hasNext(); )
		{
			int code = ((Integer) i.next()).intValue();
			InputFunctionDetail detail = (InputFunctionDetail) this.details.get(code);
			if (detail.commandCode == commandCode) return detail;
		}
		return InputFunctionDetail.DEFAULT;
	}
	
}
