package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Starts whatever getCurrent returns, which need not be the stored activity.
 */
final class InputSelectStartListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectStartListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.getCurrent().start();
	}
}
