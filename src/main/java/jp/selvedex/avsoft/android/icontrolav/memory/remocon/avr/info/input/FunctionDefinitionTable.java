/*
 * Sorts definitions by order value and indexes them by code, so callers can walk them in order
 * with getCount/getAt or fetch one with findByCode, which answers the fixed fallback for unknown
 * codes.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FunctionDefinitionTable
{
	public final InputFunctionDefinition fallback;
	
	private final InputFunctionDefinition[] functions;
	
	private final Map byCode = new HashMap();
	
	/**
	 * The caller's array is sorted in place and kept, not copied; if two definitions share a code,
	 * the one later in sorted order wins in the code map.
	 */
	FunctionDefinitionTable (InputFunctionDefinition[] functions, InputFunctionDefinition fallback)
	{
		// 既定値を設定する
		this.fallback = fallback;
		// 定義テーブルを配備
		this.functions = functions;
		// 定義テーブルを順序で並び替える
		Arrays.sort(functions, new FunctionDefinitionOrderComparator(this));
		// コード値による逆引きテーブルを配備
		for (InputFunctionDefinition def : functions) this.byCode.put(def.getCode(), def);
	}
	
	public final int getCount ()
	{
		// テーブルの要素数を返す
		return this.functions.length;
	}
	
	public final InputFunctionDefinition getAt (int index)
	{
		// 指定位置の定義を返す
		return this.functions[index];
	}
	
	public final InputFunctionDefinition findByCode (int code)
	{
		// 見つかればそれを、なければ既定値を返す
		InputFunctionDefinition result = (InputFunctionDefinition) this.byCode.get(code);
		return (result == null) ? this.fallback : result;
	}
	
}
