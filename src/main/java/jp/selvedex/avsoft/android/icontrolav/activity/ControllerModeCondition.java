/*
 * Guide slot group that is available only when the current command is an AvrController2 and the
 * mode chosen for the current source is enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

final class ControllerModeCondition extends GuideSlotGroup {
	ControllerModeCondition(GuideSpec spec, ActivityLaunchSpec[] args) {
		super(spec, args);
	}

	@Override
	public final boolean isAvailable() {
		// The cast assumes the zone definition selected for the current source is a ModeBase, and
		// it is reached only when the command check passes.
		return CommandManager.getInstance().isCurrentCommand(AvrController2.class)
				&& ((ModeBase) TransitionBarActivity.zoneDefinitions.selectByTarget(TransitionBarActivity.getCurrentSource())).isEnabled();
	}
}
