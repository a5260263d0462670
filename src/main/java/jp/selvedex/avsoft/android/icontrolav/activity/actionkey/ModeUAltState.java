package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

/**
 * slotD's state while the current function is selectable; it reads capabilityU, like ModeUState.
 */
final class ModeUAltState extends ModeProbeBase {

	final BaseModeFactory factory;

	ModeUAltState(BaseModeFactory base, BaseModeFactory factory) {
		super(base);
		this.factory = factory;
	}

	@Override
	final Capability capabilityOf(CapabilityProfile capability) {
		return capability.capabilityU();
	}

}
