/*
 * Picks the cursor-left control out of the current control set; ControlActionState refetches the
 * set on each query and maps enabled to isActive and visible to isAvailable.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSet;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Control;

final class ActionKeyCursorLeftState extends
		 ControlActionState
{
	final ReceiverFaceState owner;
	ActionKeyCursorLeftState
	(
		final ReceiverFaceState owner
	)
	{
		this.owner = owner;
	}
	
	@Override
	final Control resolveState
	(
		final ControlSet state
	)
	{
		return state.getCursorLeft();
	}
}
