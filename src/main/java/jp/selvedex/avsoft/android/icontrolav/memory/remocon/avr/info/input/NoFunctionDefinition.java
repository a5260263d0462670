/*
 * The "no function" definition: code, sub-code and order -1, null names, and isNone returning
 * true.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

final class NoFunctionDefinition extends CodedFunctionDefinition
{
	NoFunctionDefinition ()
	{
		// 選択解除の機能を設定する
		super(-1, -1, null, null, -1, null);
	}
	
	@Override
	public final boolean isNone ()
	{
		// 未定義の機能を表す
		return true;
	}
	
}
