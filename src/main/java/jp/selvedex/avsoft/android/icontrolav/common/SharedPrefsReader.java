/*
 * Adapts an Android SharedPreferences to PrimitiveReader by passing each typed lookup straight
 * through, so a missing key yields the supplied default. As with SharedPreferences itself, a key
 * stored under a different type throws ClassCastException instead of falling back.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.SharedPreferences;

public final class SharedPrefsReader implements PrimitiveReader {
	private final SharedPreferences preferences;

	public SharedPrefsReader(SharedPreferences preferences) {
		super();
		this.preferences = preferences;
	}

	@Override public final float getFloat(String key, float defaultValue) {
		return this.preferences.getFloat(key, defaultValue);
	}

	@Override public final int getInt(String key, int defaultValue) {
		return this.preferences.getInt(key, defaultValue);
	}

	@Override public final long getLong(String key, long defaultValue) {
		return this.preferences.getLong(key, defaultValue);
	}

	@Override public final String getString(String key, String defaultValue) {
		return this.preferences.getString(key, defaultValue);
	}

	@Override public final boolean getBoolean(String key, boolean defaultValue) {
		return this.preferences.getBoolean(key, defaultValue);
	}
}
