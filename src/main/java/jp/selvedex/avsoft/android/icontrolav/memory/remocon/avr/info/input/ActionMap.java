package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;

final class ActionMap
{
	private final HashMap map = new HashMap();
	
	ActionMap ()
	{
	}
	
	ActionMap (byte unused)
	{
		this();
	}
	
	/**
	 * Unknown or null model names, and stored null actions, fall back to
	 * ControlButtons.DEFAULT.
	 */
	final ControlButtons lookup (String modelName)
	{
		// 対応指定がなければ既定の動作を指定する
		ControlButtons action = (ControlButtons) this.map.get(modelName);
		return (action == null) ? ControlButtons.DEFAULT : action;
	}
	
	/**
	 * A later store for the same model name replaces the earlier action.
	 */
	final void store (String modelName, ControlButtons action)
	{
		// マップに格納しておく
		this.map.put(modelName, action);
	}
	
}
