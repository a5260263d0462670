/*
 * Contract that RadioSelectorView and RadioItemBinder use to read and set an option's index,
 * labels, visibility and change listeners.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.res.Resources;

interface OptionSource {
	
	int getIndex();
	
	void setSelected(int index);
	
	int getSelected();
	
	void refresh();
	
	void addListener(StatusItemListener listener);
	
	boolean isActive();
	
	boolean isShown();

	String getLabel(int index);
	
	String getLabel(Resources res);

}
