/*
 * Wraps ModeCommonBase and gates three slots. Slots C and F fall back to the shared disabled state
 * unless the activity's per-slot flags allow them. Slot R is disabled whenever Fy13Avr is the
 * current command. All other slots are inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyConditionalHandler extends
		 ModeCommonBase
{
	/**
	 * Separate from the owner passed to super; the slot C and F flags are read from this activity,
	 * not from owner.
	 */
	final BaseActionKeyActivity activity;
	
	
	ActionKeyConditionalHandler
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
	final ActionKeyState slotC()
	{
		// The flag is read on every call, so changing it on the activity takes effect on the next
		// lookup without rebuilding the handler.
		return activity.isSlotCEnabled() ? super.slotC():
			BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotF()
	{
		return activity.isSlotFEnabled() ? super.slotF() :
			BaseActionKeyActivity.disabledState;
	}
	@Override
	final ActionKeyState slotR()
	{
		// The gate is inverted compared with slots C and F: here the condition turns the slot off
		// instead of allowing it.
		return CommandManager.getInstance().isCurrentCommand(Fy13Avr.class) ?
				BaseActionKeyActivity.disabledState : super.slotR();
	}
}
