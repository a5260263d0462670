/*
 * Integer setting stored under section plus key. The default given to the constructor is both the
 * initial value and the fallback when the key is missing, e.g. -1 for a generation number.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class IntPreference extends Preference {
	private final int  defaultValue;
	
	public IntPreference(String key, int defaultValue) {
		super(key, defaultValue);
		this.defaultValue = defaultValue;
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
    return r.getInt(section + key, this.defaultValue);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		Integer value = (Integer) valueObject;
		w.putInt(section + key, value.intValue());
	}
}
