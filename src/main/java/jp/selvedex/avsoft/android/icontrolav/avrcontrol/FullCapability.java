/*
 * Capability that is always enabled and, through DefaultCapability, always visible;
 * CapabilityProfile.permitted is an instance of it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class FullCapability extends DefaultCapability {
    FullCapability() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability
    public final boolean isEnabled() {
        return true;
    }
}
