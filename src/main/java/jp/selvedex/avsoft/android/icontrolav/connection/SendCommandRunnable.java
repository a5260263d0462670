/*
 * Runs at the front of the device queue, logging the label and end value through the filtered
 * debug log before handing them to the ConnectionManager.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class SendCommandRunnable implements Runnable {
	
	private final String data;

	private final int end;
	
	final CommandSequence sequence;
	
	SendCommandRunnable(CommandSequence sequence, String data, int end) {
		this.sequence = sequence;
		this.data = data;
		this.end = end;
	}

	@Override
	public final void run() {

		CommandSequence.log.debugFiltered("SendCmd : " + data + "," + end);
		sequence.sender.send(data, end);
	}

}
