package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Calls the static onUpdateRequested; the stored activity is not consulted.
 */
final class InputSelectUpdateListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectUpdateListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.onUpdateRequested();
	}
}
