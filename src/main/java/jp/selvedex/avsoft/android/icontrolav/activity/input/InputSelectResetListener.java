package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the selected input; its report (updateZoneInput) completes this action.
 */
final class InputSelectResetListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectResetListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestInput();
	}
}
