/*
 * Integer resource id for label text, with its decimal value beside it.
 */
package jp.selvedex.avsoft.android.res;

public final class LabelResIds {

	public static final int labelText = 0x7f080004; // 2131230724
}
