/*
 * Base of input function definitions: a fixed name and order, an editable display name, and a code
 * and detail lookup supplied by subclasses. compareTo and the comparators sort ascending by order,
 * so orders 1 and 4 compare as -3.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public abstract class InputFunctionDefinition implements Comparable
{
	public final String name;
	
	public String displayName;
	
	public final int order;
	
	final String resourceKey;
	
	InputFunctionDefinition (String name, String caption, int order, String resourceKey)
	{
		// 各状態を設定する
		this.name = name;
		this.displayName = caption;
		this.order = order;
		this.resourceKey = resourceKey;
	}
	
	public abstract int getCode ();
	
	public boolean isNone ()
	{
		// 通常は該当しない
		return false;
	}
	
	@Override
	public int compareTo (Object o)
	{
		// 順序に応じた正負のいずれかを返す
		InputFunctionDefinition other = (InputFunctionDefinition) o;
		return this.order - other.order;
	}
	
	abstract InputFunctionInfo resolveDetail (InputFunctionTable table);
	
}
