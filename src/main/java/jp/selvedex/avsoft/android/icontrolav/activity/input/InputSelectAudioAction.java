package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Action that asks the audio controller for audio.
 */
final class InputSelectAudioAction implements InputSelectAction {
	InputSelectAudioAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.getAudioController().requestAudio();
	}
}
