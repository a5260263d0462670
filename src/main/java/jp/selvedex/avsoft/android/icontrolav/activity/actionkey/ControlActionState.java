/*
 * Base for action-key states backed by a receiver control. Each query fetches the current control
 * set from the ControlSetProvider command and lets the subclass pick one Control from it. Enabled
 * maps to isActive and visible maps to isAvailable.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSetProvider;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;

abstract class ControlActionState implements
		ActionKeyState
	{
	ControlActionState(){}
	/**
	 * The result must not be null, because both queries call a method on it directly.
	 */
	abstract Control resolveState(final ControlSet state);
	
	@Override
	public final boolean isEnabled()
	{
		
		// The control set is fetched on every call, so the two flags may come from different
		// snapshots if the device changes in between.
		return resolveState(CommandManager.getInstance().getCommand(ControlSetProvider.class).getControlSet()).
				isActive();
	}
	@Override
	public final boolean isVisible()
	{
		return resolveState(CommandManager.getInstance().getCommand(ControlSetProvider.class).getControlSet()).
				isAvailable();
	}
	
}
