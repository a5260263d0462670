/*
 * Action that resets the input selection through the static reset on the input select activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectResetListener implements InputSelectAction {
	final InputSelectActivity activity;

	InputSelectResetListener(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void execute() {
		InputSelectActivity.resetSelection();
	}
}
