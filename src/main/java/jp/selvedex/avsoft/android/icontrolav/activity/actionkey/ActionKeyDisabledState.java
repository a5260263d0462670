/*
 * Constant state that is never enabled and never visible; it holds no fields and reads no device
 * data.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

final class ActionKeyDisabledState implements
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
		return false;
	}
	
}
