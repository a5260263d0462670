/*
 * Holds coded function definitions, sorted by order, and finds them by code, returning
 * CodedFunctionDefinition.DEFAULT when no definition has the code.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class CodedFunctionTable extends FunctionDefinitionTable
{
	/**
	 * An empty table, so every code lookup yields the fallback.
	 */
	CodedFunctionTable ()
	{
		// 空のテーブルを生成する
		this(new CodedFunctionDefinition[0]);
	}
	
	CodedFunctionTable (byte unused)
	{
		this();
	}
	
	CodedFunctionTable (CodedFunctionDefinition[] functions)
	{
		// 機能コードによる逆引きテーブルを配備
		super(functions, CodedFunctionDefinition.DEFAULT);
	}
	
	public final CodedFunctionDefinition getFunctionByCode (int code)
	{
		// 機能コードに対応する定義を返す
		return (CodedFunctionDefinition) this.findByCode(code);
	}
	
}
