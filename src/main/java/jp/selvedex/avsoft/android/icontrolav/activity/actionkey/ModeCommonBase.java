/*
 * Keeps every key of BaseModeFactory but returns the shared disabled state for the home-menu
 * handler while the current command is a BasicAvrProfile. Because the override is final,
 * subclasses keep this check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

class ModeCommonBase extends BaseModeFactory {

	/**
	 * Holds the same activity that is passed to BaseModeFactory. This field hides the inherited
	 * field of the same name.
	 */
	final BaseActionKeyActivity activity;

	ModeCommonBase(BaseActionKeyActivity activity, SourceType input) {
		super(activity, input);
		this.activity = activity;
	}

	// BasicAvrProfile の場合は非表示にする
	@Override
	final ActionKeyState getStateHandler() {
		// Profiles other than BasicAvrProfile fall back to the home menu state of
		// BaseModeFactory.getStateHandler.
		return CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class) ? BaseActionKeyActivity.disabledState : super.getStateHandler();
	}

}
