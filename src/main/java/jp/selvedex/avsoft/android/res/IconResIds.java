/*
 * Integer resource ids for large and small icons, with their decimal values beside them.
 */
package jp.selvedex.avsoft.android.res;

public final class IconResIds {

	public static final int iconLarge = 0x7f060001; // 2131099649
	public static final int iconSmall = 0x7f060000; // 2131099648
}
