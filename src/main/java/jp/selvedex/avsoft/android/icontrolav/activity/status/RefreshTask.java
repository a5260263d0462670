/*
 * Polling loop that asks the command manager for status and then reposts itself on the activity's
 * handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Polls the controller and reschedules itself every 1000 milliseconds.
 */
final class RefreshTask implements Runnable
{
	RefreshTask(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		Fy14StatusActivity.getCommandManager().requestStatus();
		// Removing any pending copy first keeps a single scheduled run, even if run is called
		// twice.
		owner.getHandler().removeCallbacks(this);
		owner.getHandler().postDelayed(this, 1000L);
	}

	final Fy14StatusActivity owner;
}
