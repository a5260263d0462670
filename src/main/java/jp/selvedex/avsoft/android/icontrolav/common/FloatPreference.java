/*
 * Float setting stored under section plus key; it is 0.0f before the first read and reads back as
 * 0.0f when the key is missing, and writing expects a Float value.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public class FloatPreference extends Preference {
	private final float  defaultValue;
	
	public FloatPreference(String key) {
		super(key, 0.0f);
		this.defaultValue = 0.0f;
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
    return r.getFloat(section + key, this.defaultValue);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		Float value = (Float) valueObject;
		w.putFloat(section + key, value.floatValue());
	}
}
