/*
 * Runs on the device queue after BdpSequence.startSequence, installing a StatusChecker bound to
 * the host channel and loading the connection's command list into it.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandChannel;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusChecker;

final class BdpStartRunnable implements Runnable {
	
	final BdpSequence sequence;

	private final CommandChannel host;
	
	BdpStartRunnable(BdpSequence sequence, CommandChannel host) {
		this.sequence = sequence;
		this.host = host;
	}
	
	@Override
	public final void run() {
		
		sequence.currentCommand = new StatusChecker(host);
		if (null != sequence.currentCommand) {

			sequence.currentCommand.setItems(sequence.device.listCommands());
		}
	}
}
