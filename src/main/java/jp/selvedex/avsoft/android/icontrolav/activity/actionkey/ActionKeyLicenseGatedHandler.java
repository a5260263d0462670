package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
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
	
	@Override
	final ActionKeyState slotA()
	{
		// Either command passes the gate; for any other command the slot falls back to
		// disabledState.
		return (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) ||
				CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ) ?super.slotA() :
				BaseActionKeyActivity.disabledState;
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
	final ActionKeyState slotI()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotL()
	{
		// Unlike slot A, the fallback here is passiveState rather than disabledState. The command
		// check runs on every call, so a change of receiver shows on the next lookup.
		return (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) ||
				CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ) ?super.slotL() :
				BaseActionKeyActivity.passiveState;
	}
	@Override
	final ActionKeyState slotM()
	{
		// Same gate and passiveState fallback as slot L.
		return (CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) ||
				CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ) ?super.slotM() :
				BaseActionKeyActivity.passiveState;
	}
}
