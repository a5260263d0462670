/*
 * Boolean setting stored under section plus key; it is false before the first read and reads back
 * as false when the key is missing, and writing expects a Boolean value.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class BooleanPreference extends Preference {
	private final boolean defaultValue;
	
	public BooleanPreference(String key) {
		super(key, false);
		this.defaultValue = false;
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
		return r.getBoolean(section + key, this.defaultValue);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		Boolean value = (Boolean) valueObject;
		w.putBoolean(section + key, value.booleanValue());
	}
}
