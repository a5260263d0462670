/*
 * Plain holder of four text fields for one item, each null until set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ItemInfo {
	String label = null;
	String subtitle = null;
	String value = null;
	String extra = null;
}
