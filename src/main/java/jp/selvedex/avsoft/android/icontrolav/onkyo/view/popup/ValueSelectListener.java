/*
 * Receives an integer value chosen in a selection popup.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

public interface ValueSelectListener {
	void onValueSelected(int value);
}
