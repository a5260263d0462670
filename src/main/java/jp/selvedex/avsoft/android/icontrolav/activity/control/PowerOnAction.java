/*
 * Queue entry that sends power-on when it reaches the head; onPowerOnComplete removes it, which
 * starts the next entry.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class PowerOnAction implements ControlAction {
    final ControlActivity activity;
    PowerOnAction(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void execute() {
	CommandManager.getInstance().powerOn();
    }
}
