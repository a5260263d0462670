package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;

abstract class ActionKeyViewHandler
		extends
		 ActionKeyBaseHandler
{
	/**
	 * Built once in the constructor and returned only while the mode conditions hold.
	 */
	final ActionKeyHandlerSet handlerSet;
	ActionKeyViewHandler(final SourceType source)
	{
		super(source);
		// This passes this before subclass constructors run, so subclass fields such as activity
		// are still null. DefaultModeProvider must not call slot methods from its constructor.
		handlerSet = new DefaultModeProvider(this);
	}
	
	abstract ActionKeyState slotA();
	abstract ActionKeyState slotB();
	abstract ActionKeyState slotC();
	abstract ActionKeyState slotD();
	abstract ActionKeyState slotE();
	abstract ActionKeyState slotF();
	abstract ActionKeyState slotG();
	abstract ActionKeyState slotH();
	abstract ActionKeyState slotI();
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
	/**
	 * Not abstract, so subclasses that do not override slot Y get emptyStateA.
	 */
	ActionKeyState slotY()
	{
		return BaseActionKeyActivity.disabledState;
	}
	
	@Override
	final ActionKeyHandlerSet getHandlerSet()
	{
		// The function lookup is reached only after the cursor-prohibition and AvrController2
		// tests pass.
		final CodedFunctionDefinition inputDef = InputSources.getInputAt(BaseActionKeyActivity.getCurrentSource().getInputIndex());
		
		// Own handler set only when every condition holds, else the shared null set
		final boolean showUiMode =
				(!InputSources.getInputInfo(inputDef).prohibitCursorFunction &&
						!CommandManager.getInstance().isCurrentCommand(AvrController2.class) && (CommandManager.getInstance()
						.getAvrState().info.getInputController().findEntry(inputDef.getCode()) == null
								|| Sources.MAIN_STATE.isCurrentInputAvailable()));
		
		// Example: an input allowing cursor keys on a device that is not an AvrController2, with
		// its function assigned, gets this handler's set only if the main zone's input is
		// available.
		return showUiMode ? handlerSet : ActionKeyHandlerSet.DEFAULT;
	}

}
