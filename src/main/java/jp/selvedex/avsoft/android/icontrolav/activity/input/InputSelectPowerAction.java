/*
 * Step that, when executed, sends a power request through the command manager and does nothing
 * else.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class InputSelectPowerAction implements InputSelectAction {
	InputSelectPowerAction(InputSelectActivity activity) {
		this.activity = activity;
	}

	final InputSelectActivity activity;

	@Override
	public final void execute() {
		InputSelectActivity.commandManager().requestPower();
	}
}
