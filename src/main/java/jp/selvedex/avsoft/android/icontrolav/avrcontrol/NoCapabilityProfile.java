/*
 * Profile that grants nothing: every slot from A through Y returns CapabilityProfile.forbidden, so
 * each capability reports neither enabled nor visible. CapabilityProfile.restrictions is an
 * instance of it. Because the same shared instance comes back each time, no capability objects are
 * created per call.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class NoCapabilityProfile implements CapabilityProfile {
    NoCapabilityProfile() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityA() {
        // Slot A gets the shared forbidden instance, the same reference that every other slot
        // returns.
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityB() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityC() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityD() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityE() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityF() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityG() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityH() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityI() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityJ() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityK() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityL() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityM() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityN() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityO() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityP() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityQ() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityR() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityS() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityT() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityU() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityV() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityW() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityX() {
        return CapabilityProfile.forbidden;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile
    public final Capability capabilityY() {
        // Y is the last slot the interface declares. Like the other twenty-four, it is forbidden.
        return CapabilityProfile.forbidden;
    }
}
