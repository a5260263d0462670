package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Asks for the main zone power; its report (updateZonePower) completes this action.
 */
final class InputSelectAudioAction implements InputSelectAction {
	InputSelectAudioAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestPower();
	}
}
