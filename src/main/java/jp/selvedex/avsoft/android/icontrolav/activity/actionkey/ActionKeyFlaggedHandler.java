package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyFlaggedHandler extends

		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	ActionKeyFlaggedHandler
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
	 * This is the only change from ModeCommonBase: hasSecondaryBar reports true and every slot is
	 * inherited.
	 */
	@Override
	final boolean hasSecondaryBar()
	{
		return true;
	}
}
