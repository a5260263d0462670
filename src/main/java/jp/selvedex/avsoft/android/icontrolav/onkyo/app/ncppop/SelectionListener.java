/*
 * Called by ListBoxElement when its selected state actually changes, with the new state.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

public interface SelectionListener {
	void onSelectedChanged(boolean isSelected);
}
