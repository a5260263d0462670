package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            AVscaleActivity

final class PeriodicCheckTask
	implements Runnable
{

	final AVscaleActivity activity;

	PeriodicCheckTask(AVscaleActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Reposts itself every 1000 ms, so polling goes on until it is removed from activity.handler.
	 * audio updates are enabled from the first run on.
	 */
	@Override
	public final void run()
	{
		AVscaleActivity.pollStatus();
		activity.handler.postDelayed(this, 1000L);
		activity.audioUpdateEnabled = true;
	}
}
