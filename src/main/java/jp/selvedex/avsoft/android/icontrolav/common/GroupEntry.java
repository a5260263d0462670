/*
 * An Option that also names the group key groupOf uses to find its IndexedTable.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class GroupEntry extends Option {
	public final String group;

	GroupEntry(String group, String label, int paramSr) {
		super(label, paramSr);
		this.group = group;
	}
}
