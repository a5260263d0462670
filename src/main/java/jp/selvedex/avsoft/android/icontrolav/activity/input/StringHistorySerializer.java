/*
 * Rebuilds a StringHistory from the keys that writeValue produces, and supplies typed arrays of
 * histories.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class StringHistorySerializer implements ArrayValueSource {
	public final Object getValue(PrimitiveReader reader, String repository) {
		StringHistory history = new StringHistory();
		// A missing SIZE entry gives 0 and therefore an empty history. Only indexes below SIZE are
		// read.
		int size = reader.getInt(repository + "SIZE", 0);
		for (int i = 0; i < size; i++) {
			String item = reader.getString(repository + "#" + i, null);
			// Appends straight to items instead of calling add, which would insert at the front
			// and reverse the saved order. Null entries are skipped, so the result can be shorter
			// than SIZE.
			if (item != null)
				history.items.add(item);
		}
		return history;
	}

	public final Object[] getElements(int size) {
		return new StringHistory[size];
	}
}
