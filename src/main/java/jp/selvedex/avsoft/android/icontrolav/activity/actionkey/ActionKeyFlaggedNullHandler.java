package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

/**
 * Reports hasSecondaryBar as true and forces slots B and C to emptyStateA. All other slots come from
 * ModeCommonBase.
 */
final class ActionKeyFlaggedNullHandler extends
		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	ActionKeyFlaggedNullHandler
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
	@Override
	final boolean hasSecondaryBar()
	{
		return true;
	}
}
