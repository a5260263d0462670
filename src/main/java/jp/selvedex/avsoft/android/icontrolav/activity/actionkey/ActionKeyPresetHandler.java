/*
 * Subclass of ModeCommonBase that overrides nothing. It only stores the activity, so every slot
 * and hasSecondaryBar come from ModeCommonBase.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyPresetHandler extends
		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	ActionKeyPresetHandler
	(
		final BaseActionKeyActivity owner,
		final BaseActionKeyActivity activity,
		final SourceType source
	)
	{
		super(owner, source);
		this.activity = activity;
	}
}
