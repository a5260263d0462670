/*
 * Task that calls disconnectAll on the shared CommandManager, then quits its handler's looper and
 * clears the handler.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * 機器を切断し、ハンドラのルーパーを終了するタスク
 * 
 */
final class QuitLooperTask implements Runnable {
	private final CommandManager session;

	QuitLooperTask(final CommandManager commandManager) {
		session = commandManager;
	}

	@Override
	public final void run() {
		this.session.disconnectAll();
		// Once the handler has been cleared, a later run only disconnects and does not touch any
		// looper.
		if (this.session.handler != null) {
			this.session.handler.getLooper().quit();
			this.session.handler = null;
		}
	}
}
