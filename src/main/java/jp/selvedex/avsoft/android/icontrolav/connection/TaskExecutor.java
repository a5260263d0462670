/*
 * Contract for a named executor that runs, cancels and looks up Runnable tasks and reports whether
 * it is running or stopped.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

public interface TaskExecutor {
	public abstract String getName();

	public abstract boolean execute(Runnable task);

	public abstract boolean isRunning();

	public abstract boolean cancel(Runnable task);

	public abstract boolean isStopped();

	public abstract boolean contains(Runnable task);
}
