/*
 * Lets PrefsHelper build CategoryRecord arrays: getElements sizes the typed array and getValue
 * reads one record from its section.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class CategoryRecordFactory implements ArrayValueSource {
	@Override public final Object getValue(PrimitiveReader reader, String section) {
		return new CategoryRecord(reader, section);
	}

	@Override public final Object[] getElements(int length) {
	  return new CategoryRecord[length];
	}
}
