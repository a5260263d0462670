/*
 * Answers "no" on the network standby dialog by switching the current item off, leaving the
 * standby setting as it was.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.content.DialogInterface;

final class NetworkStandbyNegativeListener implements DialogInterface.OnClickListener {
    final ControlActivity activity;
    NetworkStandbyNegativeListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
	activity.getCurrentItem().setMode(false);
    }
}
