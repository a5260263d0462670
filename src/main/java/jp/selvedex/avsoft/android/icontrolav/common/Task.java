/*
 * Runnable whose execute method runs it directly and always reports true.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public abstract class Task implements Runnable {
	private final boolean enabled = false; 
	public Task() {
	}
	public final boolean execute() {
		run();
		return true;
	}
}
