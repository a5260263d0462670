package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

abstract class ActionKeyBaseHandler extends
		 LocalInputController
{
	
	ActionKeyBaseHandler(final SourceType source)
	{
		super(source);
	}
	
	abstract ActionKeyHandlerSet getHandlerSet();
	abstract ActionKeyState getStateHandler();
	
	/**
	 * True while this handler's face enables the enter key (slot R, which EnterLayoutAction reads).
	 * The state is built on every call, so the result can change between calls.
	 */
	final boolean isPresetActive()
	{
		return getHandlerSet().slotR().isEnabled();
	}
}
