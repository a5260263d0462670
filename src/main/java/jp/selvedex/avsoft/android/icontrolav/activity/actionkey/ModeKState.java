/*
 * Key state for BaseModeFactory.slotA. Its enabled and visible flags come from capabilityK of the
 * current source's profile, read again by ModeProbeBase on each check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class ModeKState extends ModeProbeBase {

	final BaseModeFactory factory;

	ModeKState(BaseModeFactory base, BaseModeFactory factory) {
		super(base);
		this.factory = factory;
	}

	@Override
	final Capability capabilityOf(CapabilityProfile capability) {
		return capability.capabilityK();
	}

}
