/*
 * Copies the BDP check box state into the activity's BDP device record and saves all categories.
 * It then refreshes the OK button from both boxes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.widget.CompoundButton;

final class BdpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final StartingActivity activity;

	BdpCheckedChangeListener(StartingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.bdpSetting.enabled = isChecked;
		StartingActivity.getCategoryManager().saveCategories(activity.getApplicationContext());
		activity.updateOkButton();
	}
	
}
