/*
 * Integer resource ids for a button's icon and label, with their decimal values beside them.
 */
package jp.selvedex.avsoft.android.res;

public final class ButtonResIds {

	public static final int buttonIcon = 0x7f050003; // 2131034115
	public static final int buttonLabel = 0x7f050005; // 2131034117
}
