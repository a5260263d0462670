/*
 * Command whose execute asks the command manager for the operation mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class OperationModeCommand extends Command {

	@Override final void execute() {
		VideoModeActivity.commandManager().requestOperationMode();
	}
}
