/*
 * Handles the two start panel buttons, telling them apart by identity. OK probes the checked
 * devices and closes the panel, while demo requests demo mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.view.View;

final class StartPanelClickListener implements View.OnClickListener {
	
	final StartingActivity activity;

	StartPanelClickListener(StartingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		if (v == activity.okButton) {
			
			activity.startProbe();
			activity.hideSelectPanel();
			
		}
		else if (v == activity.demoButton) {
			
			// With neither device checked, both records are enabled before demo mode is requested.
			if (!activity.avrSetting.enabled && !activity.bdpSetting.enabled) {
				activity.avrSetting.enabled = true;
				activity.bdpSetting.enabled = true;
    		}
			activity.requestDemoMode(false);
			
		}
		
	}
	
}
