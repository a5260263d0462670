/*
 * Adapts a SharedPreferences.Editor to PrefsWriter; each put only stages a change in the editor
 * until commit is called.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.SharedPreferences;

public final class SharedPrefsWriter implements PrefsWriter {
	private final SharedPreferences.Editor editor;

	public SharedPrefsWriter(SharedPreferences.Editor editor) {
		super();
		this.editor = editor;
	}

	@Override public final void commit() {
		// Editor.commit writes synchronously, and its boolean success result is dropped here.
		this.editor.commit();
	}

	@Override public final void putFloat(String key, float value) {
		this.editor.putFloat(key, value);
	}

	@Override public final void putInt(String key, int value) {
		this.editor.putInt(key, value);
	}

	@Override public final void putLong(String key, long value) {
		this.editor.putLong(key, value);
	}

	@Override public final void putString(String key, String value) {
		this.editor.putString(key, value);
	}

	@Override public final void putBoolean(String key, boolean exists) {
		this.editor.putBoolean(key, exists);
	}
}
