/*
 * Defines an input function identified by a numeric code and sub-code; its detail is resolved by
 * looking the code up in the given table's detail options.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public class CodedFunctionDefinition extends InputFunctionDefinition
{
	public final int code;
	
	public final int subCode;
	
	/**
	 * Shared placeholder with code -1 whose isNone returns true, used as the fallback for failed
	 * code lookups.
	 */
	public static final CodedFunctionDefinition DEFAULT = new NoFunctionDefinition();
	
	CodedFunctionDefinition (int code, int subCode, String name, String caption, int order, String resourceKey)
	{
		// コード値を設定する
		super(name, caption, order, resourceKey);
		this.code = code;
		this.subCode = subCode;
	}
	
	@Override
	public final int getCode ()
	{
		// 識別コードを返す
		return this.code;
	}
	
	@Override
	final InputFunctionInfo resolveDetail (InputFunctionTable table)
	{
		// 機能情報の内容を返す
		return table.functionOptions.getDetail(this.code);
	}
	
}
