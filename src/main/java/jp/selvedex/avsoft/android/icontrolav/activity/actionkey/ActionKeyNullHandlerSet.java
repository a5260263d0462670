/*
 * Fallback handler set held in ActionKeyHandlerSet.DEFAULT. Every state and slot accessor returns
 * the shared BaseActionKeyActivity.disabledState, isNull reports true and the name is NULL.
 * ActionKeyViewHandler returns this set whenever any of its conditions fails. isPresetActive in
 * ActionKeyBaseHandler then reads slotR from here and so gets the disabled state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

final class ActionKeyNullHandlerSet extends ActionKeyHandlerSet
{
	
	/**
	 * Each accessor hands back the same shared object rather than a new one, so calls allocate
	 * nothing and the result is always the same reference as disabledState.
	 */
	@Override
	final ActionKeyState stateA()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateB()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateC()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateD()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateE()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateF()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateG()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState stateH()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	
	/**
	 * Fixed true, so callers can detect the fallback without comparing against DEFAULT by
	 * reference.
	 */
	@Override
	final boolean isNull()
	{
		return true;
	}
	
	@Override
	final String getName()
	{
		// Fixed label; getName is abstract in ActionKeyHandlerSet, so each set supplies its own.
		return "NULL";
	}
	
	/**
	 * No slotA or slotB overrides here, because ActionKeyHandlerSet declares slots only from C
	 * onward.
	 */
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
	 * slotJ exists on handler sets but not on ActionKeyViewHandler; it is disabled here like the
	 * rest.
	 */
	@Override
	final ActionKeyState slotJ()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotK()
	{
		return BaseActionKeyActivity.disabledState;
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
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotQ()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	/**
	 * This is the slot isPresetActive reads, so while this set is chosen the preset check always
	 * queries the disabled state.
	 */
	@Override
	final ActionKeyState slotR()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotS()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotT()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotU()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotV()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotW()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotX()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyState slotY()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	/**
	 * Last accessor of the set; ActionKeyViewHandler declares slots only up to Y.
	 */
	@Override
	final ActionKeyState slotZ()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
}
