/*
 * Holds a fixed, ordered array of GroupItem rows plus two hash indexes, one by paramLm and one by
 * name, both filled once in the constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;

public final class IndexedTable {



	private final HashMap byCode = new HashMap();
	private final HashMap byLabel = new HashMap();
	private final GroupItem[] rows;

	public final String name;



	/*package*/
	IndexedTable(String name, GroupItem[] rows) {
		this.name = name;
		this.rows = rows;
		for (GroupItem i : rows) {
			// If a paramLm or name repeats, its index keeps the last such row, while the array
			// keeps all rows.
			byCode.put(i.paramLm, i);
			byLabel.put(i.name, i);
		}
	}



	public final int size() {
		return rows.length;
	}



	/**
	 * Compares by identity, so only the exact instance held in rows is found.
	 */
	public final int indexOf(GroupItem g) {
		for (int i=0; i<rows.length; i++) {
			if (rows[i] == g) {
				return i;
			}
		}
		return -1;
	}



	public final GroupItem get(int i) {
		return rows[i];
	}



	public final GroupItem getByCode(int code) {
		return (GroupItem)byCode.get(code);
	}



	public final boolean hasCode(int code) {
		return getByCode(code) != null;
	}



}
