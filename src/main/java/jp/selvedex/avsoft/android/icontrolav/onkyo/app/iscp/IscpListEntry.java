/*
 * Immutable item/value pair from a list-type response, linked back to its IscpResponse.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

public final class IscpListEntry {

	final IscpResponse owner;

	/** 項目 */
	private String first;

	/** 値 */
	private String second;

	public IscpListEntry(IscpResponse in, String item, String value) {
		owner = in;
		first = item;
		second = value;
	}
}
