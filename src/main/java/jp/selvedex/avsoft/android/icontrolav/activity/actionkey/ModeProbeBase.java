package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

// サブクラスが選ぶ Capability で有効・表示を判定する
abstract class ModeProbeBase implements ActionKeyState {

	final BaseModeFactory base;

	ModeProbeBase(BaseModeFactory base) {
		this.base = base;
	}

	@Override
	public final boolean isEnabled() {
		// The snapshot is fetched on every call, so isEnabled and isVisible may see different
		// snapshots.
		return capabilityOf(capabilityProfile()).isEnabled();
	}

	@Override
	public final boolean isVisible() {
		return capabilityOf(capabilityProfile()).isVisible();
	}

	/**
	 * The profile of the current input's source at call time; no state caches a profile.
	 */
	private static CapabilityProfile capabilityProfile() {
		return BaseActionKeyActivity.getCurrentSource().getSourceType().getInputSource().getFunctions();
	}

	abstract Capability capabilityOf(CapabilityProfile capability);

}
