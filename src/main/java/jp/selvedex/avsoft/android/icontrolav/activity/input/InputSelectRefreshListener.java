/*
 * Action that re-syncs the activity's HDMI output mode when executed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectRefreshListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectRefreshListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		activity.syncHdmiOutMode();
	}
}
