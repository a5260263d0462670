/*
 * Typed lookup by string key, each getter taking a fallback of its own type; ArrayValue's element
 * readers receive one.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public interface PrimitiveReader {
	
	public String getString(String key, String defaultValue);
	
	public int getInt(String key, int defaultValue);
	
	public long getLong(String key, long defaultValue);
	
	public float getFloat(String key, float defaultValue);
	
	public boolean getBoolean(String key, boolean defaultValue);
	
}
