/*
 * Key state for BaseModeFactory.slotL. Its enabled and visible flags come from capabilityQ of the
 * current source's profile, read again by ModeProbeBase on each check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class ModeQState extends ModeProbeBase {

	final BaseModeFactory factory;

	ModeQState(BaseModeFactory base, BaseModeFactory factory) {
		super(base);
		this.factory = factory;
	}

	@Override
	final Capability capabilityOf(CapabilityProfile capability) {
		return capability.capabilityQ();
	}

}
