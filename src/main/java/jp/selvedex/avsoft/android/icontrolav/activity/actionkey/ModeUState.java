/*
 * Key state that BaseModeFactory.slotD returns when the selected input is unselectable. Its
 * enabled and visible flags come from capabilityU of the current source's profile.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class ModeUState extends ModeProbeBase {

	final BaseModeFactory factory;

	ModeUState(BaseModeFactory base, BaseModeFactory factory) {
		super(base);
		this.factory = factory;
	}

	@Override
	final Capability capabilityOf(CapabilityProfile capability) {
		return capability.capabilityU();
	}

}
