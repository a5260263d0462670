/*
 * Sequence listener that ignores connect and error-code callbacks. Each state change, whatever its
 * state value, schedules a RetryTask that calls ConnectSequence.requestConnectNext on the owner.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class EventCallback implements SequenceListener {
    final ConnectSequence owner;
	
	EventCallback (ConnectSequence parent)
	{
		this.owner = parent;
	}
	
	@Override
	public final void onConnected(CommandSequence sequence)
	{}
	
	@Override
	public final void onStateChanged(CommandSequence sequence, int state)
	{
		RetryTask task = new RetryTask(this);
		
		CategoryManager.schedule(owner.manager, task);
	}
	
	@Override
	public final void onErrorCode(CommandSequence sequence, int errorCode)
	{}
}
