/*
 * Wraps ModeCommonBase and disables slots B and C with the shared disabled state. All other slots,
 * and hasSecondaryBar, are inherited unchanged from ModeCommonBase.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyNullHandler extends
		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	ActionKeyNullHandler
	(
		final BaseActionKeyActivity owner,
		final BaseActionKeyActivity activity,
		final SourceType source
	)
	{
		super(owner, source);
		this.activity = activity;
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
