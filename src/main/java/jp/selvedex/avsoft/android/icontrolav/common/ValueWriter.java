package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * Object that can store its values with a PrefsWriter.
 */
public interface ValueWriter {
	
	/**
	 * @param mWriter writer to store the values with
	 * @param key key to store the values under
	 */
	public void writeValue(PrefsWriter mWriter, String key);
	
}
