/*
 * Toggles the current item's power from the power box, aiming for the opposite of the box's
 * selected state. Switching off the last powered item, while it can operate and CommandManager is
 * idle, shows the network standby dialog instead; that dialog's buttons do the switching off.
 * Every other case calls setMode directly.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.app.AlertDialog;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PowerClickListener implements View.OnClickListener {
    final ControlActivity activity;
    PowerClickListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
	final boolean onOff = !activity.powerCheckBox.isSelected();
	if (!onOff && activity.getCurrentItem().canOperate() && !CommandManager.getInstance().isBusy()) {
	    boolean noneActive = true;
	    for (ControlItem item : (Iterable<ControlItem>) activity.itemGroup.getTable()) {
		// Example: turning the main zone off while zone 2 is on finds zone 2 powered, so
		// setMode(false) runs without a dialog.
		if (item != activity.getCurrentItem() && item.isPowerOn()) {
		    noneActive = false;
		    break;
		}
	    }
	    if (noneActive) {
		// Built once and reused until onBarCreated drops it.
		if (activity.networkStandbyDialog == null) {
		    activity.networkStandbyDialog = new AlertDialog.Builder(activity).setTitle(
			    R.string.network_standby_alert_title).setMessage(R.string.network_standby_alert_message)
			    .setPositiveButton(R.string.yes, new NetworkStandbyPositiveListener(activity))
			    .setNegativeButton(R.string.no, new NetworkStandbyNegativeListener(activity))
			    .setCancelable(true).create();
		}
		activity.networkStandbyDialog.show();
		return;
	    }
	}
	activity.getCurrentItem().setMode(onOff);
    }
}
