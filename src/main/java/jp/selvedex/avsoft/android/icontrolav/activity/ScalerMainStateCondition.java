/*
 * Guide slot group that is available only while the current command is an AvScalerDevice or an
 * AvrController2 and the current source equals Sources.MAIN_STATE.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class ScalerMainStateCondition extends GuideSlotGroup {
	ScalerMainStateCondition(GuideSpec spec, ActivityLaunchSpec[] args) {
		super(spec, args);
	}

	@Override
	public final boolean isAvailable() {
		// The source is compared only after one of the isCurrentCommand checks passes, because the
		// operators short-circuit.
		return (CommandManager.getInstance().isCurrentCommand(AvScalerDevice.class) || CommandManager.getInstance().isCurrentCommand(
				AvrController2.class))
				&& Sources.MAIN_STATE.equals(TransitionBarActivity.getCurrentSource());
	}
}
