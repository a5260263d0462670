package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Calls the static onCloseRequested; the stored activity is not consulted.
 */
final class InputSelectCloseListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectCloseListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.onCloseRequested();
	}
}
