/*
 * Command whose execute asks the command manager for video-mode validity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class ValidityCommand extends Command {

	@Override final void execute() {
		VideoModeActivity.commandManager().requestVideoModeValidity();
	}
}
