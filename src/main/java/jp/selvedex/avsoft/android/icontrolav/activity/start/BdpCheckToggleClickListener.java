/*
 * Lets a tap on the BDP label flip the activity's BDP check box, which then fires that box's own
 * checked-change listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.view.View;

final class BdpCheckToggleClickListener implements View.OnClickListener {
	
	final StartingActivity activity;

	BdpCheckToggleClickListener(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.bdpCheck.setChecked(!activity.bdpCheck.isChecked());
	}
}
