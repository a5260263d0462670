package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

final class PlayingCheck implements Condition
{
	PlayingCheck(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean isMet()
	{
		// Asked on every call, so it follows the controller's current playback state.
		return Fy14StatusActivity.getCommandManager().isPlaying();
	}

	final Fy14StatusActivity owner;
}
