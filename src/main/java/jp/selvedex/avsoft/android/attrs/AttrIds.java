/*
 * Groups attribute id arrays for the tab indicator, tab bar and tab item. Any code that reads them
 * by index relies on each array's order.
 */
package jp.selvedex.avsoft.android.attrs;

public final class AttrIds {

	public static final int[] tabIndicatorAttrs = new int[] { 0x7f01000a };

	public static final int[] tabBarAttrs = new int[] { 0x7f010006,
			0x7f010007, 0x7f010008, 0x7f010009 };

	public static final int[] tabItemAttrs = new int[] { 0x7f010000,
			0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005 };

	public AttrIds() {
	}
}
