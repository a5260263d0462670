/*
 * Config used by ConnectionManager when given null. isAvailable always returns false, so connect()
 * and send() on such a manager fail.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * コンフィグインターフェースの 無効な実装。
 * 
 */
final class DefaultClientConfig implements ClientConfig {

	/** このコンフィグの所有者。 */
	final ConnectionManager owner;

	/**
	 * コンストラクタ。
	 * 
	 * @param manager
	 *            このコンフィグの所有者。
	 */
	DefaultClientConfig(ConnectionManager manager) {
		this.owner = manager;
	}

	@Override
	public final boolean isAvailable() {
		return false;
	}

	@Override
	public final String getClientId() {
		return "";
	}

}
