/*
 * Constant state that stays visible but is never enabled; it holds no fields and reads no device
 * data.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

final class ActionKeyPassiveState implements
		 ActionKeyState
{
	@Override
	public final boolean isEnabled()
	{
		return false;
	}
	
	@Override
	public final boolean isVisible()
	{
		return true;
	}
	
}
