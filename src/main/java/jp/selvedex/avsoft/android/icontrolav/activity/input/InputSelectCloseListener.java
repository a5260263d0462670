package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the HDMI output; the sub output report (onSubHdmiUpdated) completes this action.
 */
final class InputSelectCloseListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectCloseListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestHdmiOutput();
	}
}
