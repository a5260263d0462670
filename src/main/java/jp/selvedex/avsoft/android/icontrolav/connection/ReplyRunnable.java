/*
 * Delivers one canned reply line to sendRaw from the device queue, exactly as a network response
 * arrives.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ReplyRunnable implements Runnable {
	
	private final String line;
	
	final CommandSequence sequence;
	
	ReplyRunnable(CommandSequence sequence, String line) {
		this.sequence = sequence;
		this.line = line;
	}
	@Override
	public final void run() {
		sequence.sendRaw(line);
	}
}
