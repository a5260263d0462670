package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

/**
 * Placeholder handler set in which every state and slot returns the static emptyStateA. Callers
 * therefore always get a non-null state and never need to check for null.
 */
final class ActionKeyNullHandlerSet extends ActionKeyHandlerSet
{
	
	@Override
	final ActionKeyState stateA()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateB()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateC()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateD()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateE()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateF()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateG()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState stateH()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	
	/**
	 * Marks this as the placeholder set. ActionKeyViewHandler hands it out through DEFAULT
	 * whenever its mode conditions fail.
	 */
	@Override
	final boolean isNull()
	{
		return true;
	}
	
	@Override
	final String getName()
	{
		// Fixed label for the placeholder set. It is the same for every caller because the
		// instance is shared.
		return "NULL";
	}
	
	@Override
	final ActionKeyState slotC()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotD()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotE()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotF()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotG()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotH()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotI()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotJ()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotK()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotL()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotM()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotN()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotO()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotP()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotQ()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotR()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotS()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotT()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotU()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotV()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotW()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotX()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotY()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
	@Override
	final ActionKeyState slotZ()
	{
		return BaseActionKeyActivity.emptyStateA;
	}
	
}
