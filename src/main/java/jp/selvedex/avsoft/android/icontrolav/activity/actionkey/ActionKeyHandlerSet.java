/*
 * Abstract table of action-key states: eight state accessors A to H, slot accessors C to Z, an
 * isNull flag and a name. DEFAULT holds a shared ActionKeyNullHandlerSet. ActionKeyViewHandler
 * falls back to DEFAULT when its conditions for its own set fail.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

abstract class ActionKeyHandlerSet
{
	abstract ActionKeyState stateA();
	abstract ActionKeyState stateB();
	abstract ActionKeyState stateC();
	abstract ActionKeyState stateD();
	abstract ActionKeyState stateE();
	abstract ActionKeyState stateF();
	abstract ActionKeyState stateG();
	abstract ActionKeyState stateH();

	/**
	 * Slot accessors start at C; there are no slotA or slotB here, unlike the handler classes.
	 */
	abstract ActionKeyState slotC();
	abstract ActionKeyState slotD();
	abstract ActionKeyState slotE();
	abstract ActionKeyState slotF();
	abstract ActionKeyState slotG();
	abstract ActionKeyState slotH();
	abstract ActionKeyState slotI();
	
	abstract ActionKeyState slotJ();
	abstract ActionKeyState slotK();
	abstract ActionKeyState slotL();
	abstract ActionKeyState slotM();
	abstract ActionKeyState slotN();
	abstract ActionKeyState slotO();
	abstract ActionKeyState slotP();
	abstract ActionKeyState slotQ();
	abstract ActionKeyState slotR();
	abstract ActionKeyState slotS();
	abstract ActionKeyState slotT();
	abstract ActionKeyState slotU();
	abstract ActionKeyState slotV();
	abstract ActionKeyState slotW();
	abstract ActionKeyState slotX();
	abstract ActionKeyState slotY();
	abstract ActionKeyState slotZ();
	/**
	 * Lets callers recognise the fallback set without comparing against DEFAULT by reference.
	 */
	abstract boolean isNull();
	abstract String getName();
	/**
	 * Built once at class initialisation and shared by every caller that gets the fallback.
	 */
	static final ActionKeyHandlerSet DEFAULT =
			new ActionKeyNullHandlerSet();
	
}
