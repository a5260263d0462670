/*
 * Runnable that, when run, finds the device record matching a command sequence in the owning
 * manager. It passes that record, with the stored error code, to
 * ConnectSequence.onConnectionStatus.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class DispatchTask implements Runnable {
    final SequenceCallback owner;
    private final CommandSequence device;
    private final int errorCode;
	
	DispatchTask(SequenceCallback parent, CommandSequence sequence, int error)
	{
		this.owner = parent;
		this.device = sequence;
		this.errorCode = error;
	}
	
	@Override
	public final void run()
	{
		ConnectSequence.onConnectionStatus(owner.sequence,
			CategoryManager.findBySequence(owner.sequence.manager, device),
			errorCode
		);
	}
}
