/*
 * String setting stored under section plus key; the value starts as null, and a missing key reads
 * back as null.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class StringPreference extends Preference {
	private final String defaultValue = null;
	
	public StringPreference(String key) {
		super(key, null);
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
		return r.getString(section + key, this.defaultValue);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		String value = (String) valueObject;
		w.putString(section + key, value);
	}
}
