/*
 * Sink for typed key-value writes; the SharedPreferences implementation saves nothing until
 * commit.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public interface PrefsWriter {
	void commit();
	void putFloat(String key, float value);
	void putInt(String key, int value);
	void putLong(String key, long value);
	void putString(String key, String value);
	void putBoolean(String key, boolean exists);
}
