/*
 * Posted by the base startSequence to load the connection's command list into the current
 * dispatcher, if one exists yet.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class NotifyRunnable implements Runnable {
	
	final CommandSequence sequence;
	
	NotifyRunnable(CommandSequence sequence) {
		this.sequence = sequence;
	}
	@Override
	public final void run() {
		
		if (null != sequence.currentCommand) {

			sequence.currentCommand.setItems(sequence.device.listCommands());
		}
	}
}
