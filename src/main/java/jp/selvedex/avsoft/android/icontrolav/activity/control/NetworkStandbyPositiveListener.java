/*
 * Answers "yes" on the network standby dialog. Network standby is set to 1 through CommandManager
 * first, and then the current item is switched off as on "no".
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class NetworkStandbyPositiveListener implements DialogInterface.OnClickListener {
    final ControlActivity activity;
    NetworkStandbyPositiveListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
	CommandManager.getInstance().setNetworkStandby(1);
	activity.getCurrentItem().setMode(false);
    }
}
