/*
 * Receives a changed range as its new min and max values.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface OnRangeChangeListener {
	public void onRangeChanged(int min_, int max_);
}
