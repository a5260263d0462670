/*
 * Guide slot group that is available only when the command manager reports a kind of AvrDevice or
 * AvrController2 and the current source equals Sources.MAIN_STATE.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class AvrMainStateCondition extends GuideSlotGroup {
	AvrMainStateCondition(GuideSpec spec, ActivityLaunchSpec[] args) {
		super(spec, args);
	}

	@Override
	public final boolean isAvailable() {
				// The source check runs only after one of the isKindOf checks has passed, because
				// || and && short-circuit.
				return (CommandManager.getInstance().isKindOf(AvrDevice.class)
				|| CommandManager.getInstance().isKindOf(AvrController2.class))
				&& Sources.MAIN_STATE.equals(TransitionBarActivity.getCurrentSource());
	}
}
