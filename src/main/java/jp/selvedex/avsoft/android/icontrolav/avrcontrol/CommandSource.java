/*
 * Declares a source that exposes a SelectionCheck handle and reports whether it is ready.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface CommandSource
{
	public abstract SelectionCheck getHandle();

	public abstract boolean isSourceReady();
}
