package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the HDMI output; the main output report (updateHdmiOutput) completes this action.
 */
final class InputSelectUpdateListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectUpdateListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestHdmiOutput();
	}
}
