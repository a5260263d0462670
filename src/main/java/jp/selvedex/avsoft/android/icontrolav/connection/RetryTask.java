/*
 * Runnable that calls ConnectSequence.requestConnectNext for the sequence that owns its
 * EventCallback.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class RetryTask implements Runnable {
	final EventCallback parent;
	
	RetryTask(EventCallback p1)
	{
		this.parent = p1;
	}
	
	@Override
	public final void run()
	{
		ConnectSequence.requestConnectNext(parent.owner);
	}
}
