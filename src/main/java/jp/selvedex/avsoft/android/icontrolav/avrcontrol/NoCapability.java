/*
 * Capability that is never enabled and never visible. CapabilityProfile.forbidden is an instance
 * of it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class NoCapability implements Capability {
    NoCapability() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability
    public final boolean isEnabled() {
        return false;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability
    public final boolean isVisible() {
        return false;
    }
}
