/*
 * Command whose execute asks the command manager for the power state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class PowerCommand extends Command {

	@Override final void execute() {
		VideoModeActivity.commandManager().requestPower();
	}
}
