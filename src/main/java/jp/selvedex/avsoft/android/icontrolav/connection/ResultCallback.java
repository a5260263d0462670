/*
 * Listener that clears the sequence's connect-started state, then forwards the selection index and
 * the device info to onDescriptionReceived.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ResultCallback implements ChangeListener {
    final ConnectSequence owner;

    ResultCallback(ConnectSequence sequence)
	{
        this.owner = sequence;
	}

	@Override
	public final void onChanged(int select, DeviceInfo result)
	{
        ConnectSequence.clearConnectStarted(owner);
        ConnectSequence.onDescriptionReceived(owner, select, result);
	}
}
