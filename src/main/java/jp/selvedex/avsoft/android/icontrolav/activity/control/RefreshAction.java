/*
 * Queue entry requesting the receiver's status; onRefreshComplete removes it, and updateZonePower
 * calls that on the main item's power report.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class RefreshAction implements ControlAction {
    final ControlActivity activity;
    RefreshAction(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void execute() {
	CommandManager.getInstance().requestStatus();
    }
}
