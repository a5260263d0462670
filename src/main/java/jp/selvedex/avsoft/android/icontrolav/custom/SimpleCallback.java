package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * Simple callback without arguments.
 *
 */
public interface SimpleCallback {
	
	/**
	 * Called when the callback fires
	 */
	void onUpdate();
}
