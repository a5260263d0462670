/*
 * Row for the monitor_3 view backed by videoStatus.audioInfo; isShown needs inputCount of at least
 * 3, so with 3 inputs rows 1 to 3 show and monitor_4 stays hidden.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MonitorThreeItem extends MonitorInfo
{
	MonitorThreeItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String label)
	{
		super(activity, R.id.monitor_3, label);
		this.owner = owner;
	}

	@Override
	protected final VideoState getVideoState()
	{
		return Fy14StatusActivity.getAvrState().status.videoStatus.audioInfo;
	}

	@Override
	protected final boolean isShown()
	{
		return Fy14StatusActivity.getAvrState().info.inputCount >= 3;
	}

	final Fy14StatusActivity owner;
}
