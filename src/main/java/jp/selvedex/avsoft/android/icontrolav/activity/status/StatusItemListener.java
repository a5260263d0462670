/*
 * Callback registered through OptionSource.addListener; RadioSelectorItemListener implements it to
 * reselect its button.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

interface StatusItemListener {
	
	void onItemChanged(OptionSource item);
	
}
