package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Action that starts listening.
 */
final class InputSelectStartAction implements InputSelectAction {
	InputSelectStartAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.startListening();
	}
}
