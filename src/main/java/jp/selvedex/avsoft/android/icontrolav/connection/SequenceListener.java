/*
 * Receiver of a sequence's connect, state and error events, all raised through CommandSequence.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

public interface SequenceListener {

	void onConnected(CommandSequence sequence);

	void onStateChanged(CommandSequence sequence, int state);

	void onErrorCode(CommandSequence sequence, int errorCode);
	
}
