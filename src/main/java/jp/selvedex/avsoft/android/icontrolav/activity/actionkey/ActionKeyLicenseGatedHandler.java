package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyLicenseGatedHandler extends
		 ModeCommonBase
{
	final BaseActionKeyActivity activity;
	ActionKeyLicenseGatedHandler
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
	 * Keeps the inherited slot A only on Fy13Avr or BasicAvrProfile devices. Any other device gets
	 * emptyStateA.
	 */
	@Override
	final ActionKeyState slotA()
	{
		return (BaseActionKeyActivity.getAppState().isDeviceType(Fy13Avr.class) ||
				BaseActionKeyActivity.getAppState().isDeviceType(BasicAvrProfile.class) ) ?super.slotA() :
				activity.emptyStateA;
	}
	@Override
	final ActionKeyState slotB()
	{
		return activity.emptyStateA;
	}
	@Override
	final ActionKeyState slotC()
	{
		return activity.emptyStateA;
	}
	@Override
	final ActionKeyState slotI()
	{
		return activity.emptyStateA;
	}
	/**
	 * Same device test as slot A, but the fallback here is emptyStateB rather than emptyStateA.
	 * Slot M follows the same rule.
	 */
	@Override
	final ActionKeyState slotL()
	{
		return (BaseActionKeyActivity.getAppState().isDeviceType(Fy13Avr.class) ||
				BaseActionKeyActivity.getAppState().isDeviceType(BasicAvrProfile.class) ) ?super.slotL() :
				activity.emptyStateB;
	}
	@Override
	final ActionKeyState slotM()
	{
		return (BaseActionKeyActivity.getAppState().isDeviceType(Fy13Avr.class) ||
				BaseActionKeyActivity.getAppState().isDeviceType(BasicAvrProfile.class) ) ?super.slotM() :
				activity.emptyStateB;
	}
}
