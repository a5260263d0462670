package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyMainStateHandler extends
		 ActionKeyViewHandler
{
	final BaseActionKeyActivity activity;
	
	ActionKeyMainStateHandler
	(
		final BaseActionKeyActivity activity,
		final SourceType source
	)
	{
		super(source);
		this.activity = activity;
	}
	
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
	@Override
	final ActionKeyState slotD()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotE()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotF()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotG()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotH()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotI()
	{
		return BaseActionKeyActivity.disabledState;
	}
	/**
	 * Declared by ActionKeyBaseHandler; a new home-menu state is built on each call.
	 */
	@Override
	final ActionKeyState getStateHandler()
	{
		return new ActionKeyHomeMenuState(this);
	}
	@Override
	final ActionKeyState slotK()
	{
		// Feature-backed states take this handler twice, once as the base class owner and once for
		// their own outer field.
		return new ActionKeyTimerState(this, this);
	}
	@Override
	final ActionKeyState slotL()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotM()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotN()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotO()
	{
		return BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotP()
	{
		// ActionKeyLeftButtonHandler reads slot P from the selected face. This state mixes the
		// preset feature with the key-off control.
		return new ActionKeyAvrStateChecker(this);
	}
	@Override
	final ActionKeyState slotQ()
	{
		return new ActionKeyDabState(this, this);
	}
	@Override
	final ActionKeyState slotR()
	{
		return new ActionKeyMuteState(this, this);
	}
	@Override
	final ActionKeyState slotS()
	{
		return new ActionKeyZoneState(this, this);
	}
	@Override
	final ActionKeyState slotT()
	{
		return new ActionKeyInputState(this, this);
	}
	@Override
	final ActionKeyState slotU()
	{
		return new ActionKeyPowerState(this, this);
	}
	@Override
	final ActionKeyState slotV()
	{
		return new ActionKeyVolumeState(this, this);
	}
	@Override
	final ActionKeyState slotW()
	{
		return new ActionKeySurroundState(this, this);
	}
	@Override
	final ActionKeyState slotX()
	{
		return new ActionKeyTunerState(this, this);
	}
	@Override
	final ActionKeyState slotY()
	{
		// Overrides the ActionKeyViewHandler default, which returns the disabled state, so slot Y
		// reports the status control instead.
		return new ActionKeyStatusState(this);
	}
}
