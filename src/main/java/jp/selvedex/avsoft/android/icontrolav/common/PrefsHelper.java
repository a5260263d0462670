/*
 * Flattens records and record arrays into flat, prefixed keys. An array under "cats" stores its
 * count at "catsLENGTH" and element 2 under the prefix "cats#2.". That record writes
 * "cats#2.EXISTS" and "cats#2.IS_NULL", then its own fields such as "cats#2.categoryId".
 * readRecords rebuilds the array from the same keys, so reader and writer must use the same
 * section string.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class PrefsHelper {
	public static int readLength(PrimitiveReader r, String section) {
		return r.getInt(section + "LENGTH", 0);
	}
	
	public static String indexedKey(String base, int index) {
		return base + "#" + index + ".";
	}
	
	public static ValueWriter readRecord(PrimitiveReader r, String section, ValueWriter defaultValue, ArrayValueSource valueSource) {
		ValueWriter value = defaultValue;
		// A missing EXISTS flag returns the default. EXISTS without IS_NULL reads as null, because
		// IS_NULL falls back to true.
		boolean exists = r.getBoolean(section + "EXISTS", false);
		if (exists) {
			boolean isNull = r.getBoolean(section + "IS_NULL", true);
			if (isNull) {
				value = null;
			} else {
				Object element = valueSource.getValue(r, section);
				value = (ValueWriter) element;
			}
		}
		return value;
	}
	
	public static void writeLength(PrefsWriter w, String section, int length) {
		w.putInt(section + "LENGTH", length);
	}
	
	public static void writeRecord(PrefsWriter w, String section, ValueWriter value) {
		w.putBoolean(section + "EXISTS", true);
		
		if (value == null) {
			w.putBoolean(section + "IS_NULL", true);
			return;
		}
		
		w.putBoolean(section + "IS_NULL", false);
		value.writeValue(w, section);
	}
	
	public static void writeRecords(PrefsWriter w, String section, ValueWriter[] value) {
		writeLength(w, section, value.length);
		for (int i = 0; i < value.length; i++) {
			String key = indexedKey(section, i);
			writeRecord(w, key, value[i]);
		}
	}

	public static ValueWriter[] readRecords(PrimitiveReader r, String section, ArrayValueSource valueSource) {
    int length = readLength(r, section);
    // A missing count gives an empty array.
    ValueWriter[] value = (ValueWriter[]) valueSource.getElements(length);
		for (int i = 0; i < value.length; i++) {
			String key = indexedKey(section, i);
			value[i] = readRecord(r, key, null, valueSource);
		}
		return value;
	}
}
