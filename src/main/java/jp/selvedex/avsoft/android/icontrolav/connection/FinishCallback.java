/*
 * Called by the dispatcher when its sequence ends. It marks the sequence ready as state 3, cancels
 * the connect timeout, reloads the command list into the same dispatcher and posts the state
 * notification to the front of the queue through FinishRunnable.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.IndexListener;

final class FinishCallback implements IndexListener {
	
	final CommandSequence sequence;
	
	FinishCallback(CommandSequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public final void onIndexChanged(int index) {

		Log2.debug("Command", "Finish CommandSequence : " + index);

		sequence.state = 3;

		if (null != sequence.timer) {

			sequence.timer.cancel();
			sequence.timer = null;
		}

		if (null != sequence.currentCommand) {

			sequence.currentCommand.setItems(sequence.device.listCommands());
		}

		final Runnable postSender = new FinishRunnable(this);
		sequence.device.postFront(postSender);
	}

}
