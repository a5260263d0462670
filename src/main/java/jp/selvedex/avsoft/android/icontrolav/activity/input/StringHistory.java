/*
 * Most-recent-first list of distinct strings. It writes itself to preferences as a SIZE entry plus
 * one entry per index, and SERIALIZER reads it back. For example, adding "a" and then "b" gives
 * [b, a], and adding "a" again changes nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;

public final class StringHistory implements ValueWriter {
	public int size() {
		return this.items.size();
	}

	public String get(int index) {
		return this.items.get(index);
	}

	// Inserts at the front unless already present.
	public void add(String value) {
		// contains uses equals, so duplicates are detected by value.
		if (!this.items.contains(value)) {
			this.items.add(0, value);
		}
	}

	public void writeValue(PrefsWriter writer, String repository) {
		// With repository "hist", the keys are "histSIZE", then "hist#0", "hist#1" and so on, in
		// list order.
		writer.putInt(repository + "SIZE", this.items.size());
		for (int i = 0; i < this.items.size(); i++) {
			writer.putString(repository + "#" + i, this.items.get(i));
		}
	}

	public static final ArrayValueSource SERIALIZER = new StringHistorySerializer();
	final List<String> items = new ArrayList<String>();

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
	 */
	public final String removeAt(int index) {
		return this.items.remove(index);
	}

	public void clear() {
		this.items.clear();
	}
}
