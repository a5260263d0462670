package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the status of the zone shown; its power report (updateZonePower) completes this action.
 */
final class InputSelectStartAction implements InputSelectAction {
	InputSelectStartAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestStatus(InputSelectActivity.getCurrentSource().code);
	}
}
