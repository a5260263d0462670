package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the audio status; its report (updateAudioInfo) completes this action.
 */
final class InputSelectStartListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectStartListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestAudioStatus();
	}
}
