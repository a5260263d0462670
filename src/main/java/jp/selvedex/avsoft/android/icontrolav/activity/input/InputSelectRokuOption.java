package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

/**
 * Enabled only while the receiver reports a through mode, as the Roku screen itself requires.
 */
final class InputSelectRokuOption extends InputController {

	final InputSelectActivity activity;

	InputSelectRokuOption(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final boolean isEnabled() {
		return InputSelectActivity.currentAvrState().status.getThroughMode().isActive();
	}

	/** The MHL input has come in: the receiver is asked its through mode (?RGK), which isEnabled and the Roku screen read. */
	@Override
	void onShow() {
		CommandManager.getInstance().isSourceReady();
	}

	@Override
	public final void onSelected() {
		// Navigation is prepared before the Roku screen opens.
		InputSelectActivity.resetBarItem();
		activity.navigateTo(RokuActivity.class, true);
	}
}
