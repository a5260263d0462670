/*
 * Holds one function detail's key code, command code, group and labels on top of the shared title,
 * subtitle, tag and restrictions.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class InputFunctionDetail extends InputFunctionInfo
{
	public final int keyCode;
	
	public final int commandCode;
	
	public final int group;
	
	final String[] labels;
	
	/**
	 * Stands in for missing lookups: key, command and group codes -1, both titles "default", null
	 * tag, no labels and FunctionFlags.DEFAULT restrictions.
	 */
	static final InputFunctionDetail DEFAULT = new InputFunctionDetail();
	
	private InputFunctionDetail ()
	{
		// 汎用のインスタンスを生成
		this(-1, -1, -1, "default", "default", null, new String[0], FunctionFlags.DEFAULT);
	}
	
	private InputFunctionDetail (int keyCode, int commandCode, int groupCode, String title, String subtitle, String tag, String[] modes, FunctionFlags specType)
	{
		// 各データを設定
		super(specType, title, subtitle, tag);
		this.keyCode = keyCode;
		this.commandCode = commandCode;
		this.group = groupCode;
		this.labels = modes;
	}
	
	/**
	 * Package entry point used by InputFunctionDetailMap.putDetail; the byte is ignored.
	 */
	InputFunctionDetail (int keyCode, int commandCode, int groupCode, String title, String subtitle, String tag, String[] modes, FunctionFlags specType, byte unused)
	{
		this(keyCode, commandCode, groupCode, title, subtitle, tag, modes, specType);
	}
	
}
