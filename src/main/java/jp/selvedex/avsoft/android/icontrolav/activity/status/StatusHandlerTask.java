/*
 * TaskScheduler built with byte 0 that runs on the activity's handler and asks the activity to
 * request all status whenever it becomes idle.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;

final class StatusHandlerTask extends TaskScheduler
{
	StatusHandlerTask(Fy14StatusActivity owner)
	{
		super((byte) 0);
		this.owner = owner;
	}

	@Override
	protected final void onIdle()
	{
		Fy14StatusActivity.requestAllStatus(owner);
	}

	/**
	 * @return the activity's handler
	 */
	@Override
	protected final Handler getHandler()
	{
		return owner.getHandler();
	}

	final Fy14StatusActivity owner;
}
