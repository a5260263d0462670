/*
 * Wraps ModeCommonBase and turns off slots A, B and C by returning the shared disabled state;
 * every other slot comes from ModeCommonBase.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyDefaultHandler extends
		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	
	ActionKeyDefaultHandler
	(
		final BaseActionKeyActivity owner,
		final BaseActionKeyActivity activity,
		final SourceType source
	)
	{
		super(owner, source);
		this.activity = activity;
	}
	
	/**
	 * Each of the three overrides returns the same shared object rather than a new one, so nothing
	 * is allocated per lookup.
	 */
	@Override
	final ActionKeyState slotA()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotB()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotC()
	{
		return BaseActionKeyActivity.disabledState;
	}
}
