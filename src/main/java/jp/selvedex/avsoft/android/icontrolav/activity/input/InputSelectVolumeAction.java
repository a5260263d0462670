/*
 * Step that, when executed, sends a volume request through the command manager and does nothing
 * else.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectVolumeAction implements InputSelectAction {
	InputSelectVolumeAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestVolume();
	}
}
