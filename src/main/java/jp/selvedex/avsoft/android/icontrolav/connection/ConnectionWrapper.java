/*
 * Adapts a CommandManager to TaskExecutor by reading its remoteState on every call, so the wrapper
 * follows whatever connection the manager holds at that moment. With no remoteState, getName
 * returns null, while execute, isRunning (connected) and isStopped (ready) all return false.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

/**
 * CommandManagerの接続へ処理を委譲するTaskExecutor
 * 
 */
final class ConnectionWrapper implements TaskExecutor {
	final CommandManager session;

	private ConnectionWrapper(final CommandManager commandManager) {
		this.session = commandManager;
	}

	ConnectionWrapper(final CommandManager commandManager, byte unused) {
		this(commandManager);
	}

	@Override
	public final String getName() {
		return this.session.remoteState != null ? this.session.remoteState.getHostName() : null;
	}

	@Override
	public final boolean execute(Runnable action) {
		// Returns true once a remote state exists, whatever postTask itself reports.
		if (this.session.remoteState != null) {
			this.session.remoteState.postTask(action);
			return true;
		}
		return false;
	}

	@Override
	public final boolean isRunning() {
		return this.session.remoteState != null && this.session.remoteState.isConnected();
	}

	@Override
	public final boolean cancel(Runnable action) {
		return CommandManager.post(this.session, action);
	}

	@Override
	public final boolean isStopped() {
		return this.session.remoteState != null && this.session.remoteState.isReady();
	}

	@Override
	public final boolean contains(Runnable action) {
		return CommandManager.post(this.session, action);
	}
}
