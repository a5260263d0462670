/*
 * Long setting stored under section plus key; it is -1 before the first read and reads back as -1
 * when the key is missing, and writing expects a Long value.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class LongPreference extends Preference {
	private final long  defaultValue;
	
	public LongPreference(String key) {
		super(key, -1L);
		this.defaultValue = -1L;
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
    return r.getLong(section + key, this.defaultValue);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		Long value = (Long) valueObject;
		w.putLong(section + key, value.longValue());
	}
}
