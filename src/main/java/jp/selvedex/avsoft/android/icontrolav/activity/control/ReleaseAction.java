/*
 * Queue entry that sends the release request; it stays at the head until onReleaseComplete removes
 * it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ReleaseAction implements ControlAction {
    final ControlActivity activity;
    ReleaseAction(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void execute() {
	CommandManager.getInstance().releaseControl();
    }
}
