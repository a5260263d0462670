/*
 * Source option that opens one of two player key screens and is available only while the command
 * manager reports the player ready.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpCursorKeyActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.bdp.BdpPlayKeyActivity;

final class InputSelectBdpKeyOption extends InputController {

	final InputSelectActivity activity;

	InputSelectBdpKeyOption(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final boolean isEnabled() {
		// Enabled only while category 1, the player, is ready.
		return InputSelectActivity.commandManager().isBdpReady();
	}

	@Override
	public final void onSelected() {
		// BDP mode 1 opens the cursor key screen; any other mode opens the play key screen, both
		// through navigateWithoutTransition.
		if (1 == InputSelectActivity.getBdpMode()) {
			InputSelectActivity.navigateWithoutTransition(activity, BdpCursorKeyActivity.class);
		} else {
			InputSelectActivity.navigateWithoutTransition(activity, BdpPlayKeyActivity.class);
		}
	}
}
