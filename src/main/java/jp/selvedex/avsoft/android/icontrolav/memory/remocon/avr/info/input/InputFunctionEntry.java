/*
 * Pairs an input function definition with its editable per-user state and exposes that state's
 * name, icon and skip flag. Entries from fromCode hold a type-one state keyed by the function
 * code; entries from fromItem hold a type-two state keyed by the source's paramId. asCode and
 * asItem return the entry only when its definition is of the matching kind, and null otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import jp.selvedex.avsoft.android.icontrolav.common.ChannelCode;

public final class InputFunctionEntry
{
	private final InputFunctionDefinition definition;
	
	final InputFunctionItem state;
	
	private InputFunctionEntry (InputFunctionDefinition definition, InputFunctionItem state)
	{
		// 状態をラップする
		this.definition = definition;
		this.state = state;
	}
	
	static InputFunctionEntry fromItem (SourceInfo info)
	{
		// 汎用ソースを参照するインスタンスを生成
		InputFunctionItem state = InputFunctionItem.createTypeTwo(info.paramId);
		return new InputFunctionEntry(info, state);
	}
	
	static InputFunctionEntry fromCode (CodedFunctionDefinition def)
	{
		// 既知の機能を参照するインスタンスを生成
		InputFunctionItem state = InputFunctionItem.createTypeOne(def.code);
		return new InputFunctionEntry(def, state);
	}
	
	public final InputFunctionDefinition getDefinition ()
	{
		return this.definition;
	}
	
	public final void setCustomName (String value)
	{
		// 名称の編集に反映する
		this.state.setDisplayName(value);
	}
	
	public final void setValue (ChannelCode displayIcon)
	{
		// CGモードの編集に反映する
		this.state.setDisplayIcon(displayIcon);
	}
	
	public final void setEnabled (boolean skipped)
	{
		// 有効/無効の編集に反映する
		this.state.setSkipped(skipped);
	}
	
	public final void reset ()
	{
		// 初期化処理
		this.state.resetSkipped();
	}
	
	public final InputFunctionEntry asCode ()
	{
		// 既知の機能を参照するエントリーのみ返す
		return (! (this.definition instanceof CodedFunctionDefinition)) ? null : this;
	}
	
	public final InputFunctionEntry asItem ()
	{
		// 汎用ソースを参照するエントリーのみ返す
		return (! (this.definition instanceof SourceInfo)) ? null : this;
	}
	
	/**
	 * Only for coded entries: on a source entry asCode returns null and this throws
	 * NullPointerException.
	 */
	public final int getCode ()
	{
		// 機能コードを返す
		return ((CodedFunctionDefinition) this.asCode().definition).code;
	}
	
	/**
	 * A null display name on the state means no rename, so the definition's own name is shown.
	 */
	public final String getLabel ()
	{
		// 指定があれば改称を、なければ既定の名称を返す
		return (this.state.getDisplayName() != null) ? this.state.getDisplayName() : this.definition.name;
	}
	
	public final boolean isActive ()
	{
		// 状態のフラグをそのまま返す
		return this.state.isSkipped();
	}
	
	public final ChannelCode getValue ()
	{
		// 表示モードを返す
		return this.state.getDisplayIcon();
	}
	
}
