/*
 * Keeps input flags per model name; lookup answers InputFlags.DEFAULT, with every switch on, for
 * unknown or null names or stored nulls, and store replaces any earlier value.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;

final class InputFlagsMap
{
	private final HashMap map = new HashMap();
	
	InputFlagsMap ()
	{
	}
	
	InputFlagsMap (byte unused)
	{
		this();
	}
	
	final InputFlags lookup (String modelName)
	{
		// 対応指定がなければ既定の動作を指定する
		InputFlags flags = (InputFlags) this.map.get(modelName);
		return (flags == null) ? InputFlags.DEFAULT : flags;
	}
	
	final void store (String modelName, InputFlags flags)
	{
		// マップに格納しておく
		this.map.put(modelName, flags);
	}
	
}
