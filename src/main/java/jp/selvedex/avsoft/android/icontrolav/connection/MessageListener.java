/*
 * Callback interface for text messages and for a close notice.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

public interface MessageListener {
	public abstract void onMessage(String msg);

	public abstract void onClose();
}
