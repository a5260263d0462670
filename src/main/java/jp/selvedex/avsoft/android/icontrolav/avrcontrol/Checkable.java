package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * An Interface that checks a process has done.
 * 
 *
 */
public interface Checkable {
	/**
	 * Method that checks the process has done.
	 * @return result of checking
	 */
	public abstract boolean isReady();
}
