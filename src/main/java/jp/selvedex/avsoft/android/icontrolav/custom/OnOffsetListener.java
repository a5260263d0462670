/*
 * Receives a new offset, given as a min and max pair.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface OnOffsetListener {
	public void onOffsetChanged(int min_, int max_);
}
