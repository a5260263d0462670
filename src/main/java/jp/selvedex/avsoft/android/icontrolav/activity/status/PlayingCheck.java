package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class PlayingCheck implements Condition
{
	PlayingCheck(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean isMet()
	{
		// Met while the main zone's reported power is not on: the status queries wait for it, and
		// go out at once when the receiver is already on.
		return !Sources.MAIN_STATE.isPoweredOn();
	}

	final Fy14StatusActivity owner;
}
