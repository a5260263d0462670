/*
 * Immutable holder of a function's restrictions, title, subtitle and tag, extended by function
 * detail records.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public class InputFunctionInfo
{
	public final Restrictions spec;
	
	public final String title;
	
	public final String subtitle;
	
	public final String tag;
	
	InputFunctionInfo (Restrictions spec, String title, String subtitle, String tag)
	{
		// 各代入
		this.spec = spec;
		this.title = title;
		this.subtitle = subtitle;
		this.tag = tag;
	}
	
}
