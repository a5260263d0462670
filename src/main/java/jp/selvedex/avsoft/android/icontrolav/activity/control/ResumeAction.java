/*
 * Queue entry sending the resume request; onResumeComplete removes it and, for the main item,
 * updates the bar and volume views.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ResumeAction implements ControlAction {
    final ControlActivity activity;
    ResumeAction(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void execute() {
	CommandManager.getInstance().resume();
    }
}
