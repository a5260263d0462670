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
		// Met while the receiver is not yet playing: the status queries wait for it, and go out at
		// once when it already plays.
		return !Fy14StatusActivity.getCommandManager().isPlaying();
	}

	final Fy14StatusActivity owner;
}
