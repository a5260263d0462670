/*
 * Monitor row for the monitor_1 view that reads videoStatus.deepColor and is shown once inputCount
 * is above zero; rows 2 to 4 need at least 2, 3 and 4 inputs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MonitorOneItem extends MonitorInfo
{
	MonitorOneItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String label)
	{
		super(activity, R.id.monitor_1, label);
		this.owner = owner;
	}

	@Override
	protected final VideoState getVideoState()
	{
		return Fy14StatusActivity.getAvrState().status.videoStatus.deepColor;
	}

	@Override
	protected final boolean isShown()
	{
		return Fy14StatusActivity.getAvrState().info.inputCount > 0;
	}

	final Fy14StatusActivity owner;
}
