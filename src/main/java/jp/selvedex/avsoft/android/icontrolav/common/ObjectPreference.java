/*
 * Preference whose value is a nested record: reading and writing delegate to PrefsHelper, using
 * section plus key as the record's prefix, and valueSource builds the object on read. The value
 * starts as null and stays null when nothing was stored.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class ObjectPreference extends Preference {
	private final ArrayValueSource valueSource;
	
	private ObjectPreference(String key, ArrayValueSource valueSource) {
		super(key, null);
		this.valueSource = valueSource;
	}
	
	public static ObjectPreference of(String key, ArrayValueSource valueSource) {
		return new ObjectPreference(key, valueSource);
	}

	@Override protected final Object readValue(PrimitiveReader r, String section, String key) {
		return PrefsHelper.readRecord(r, section + key, null, this.valueSource);
	}

	@Override protected final void writeValue(PrefsWriter w, String section, String key, Object valueObject) {
		ValueWriter value = (ValueWriter) valueObject;
		PrefsHelper.writeRecord(w, section + key, value);
	}
}
