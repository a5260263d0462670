/*
 * A profile hands out one Capability for each letter slot, A through Y, twenty-five in all. The
 * shared constants give a capability that is both enabled and visible (permitted), one that is
 * neither (forbidden), and a profile (restrictions) whose every slot returns forbidden.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface CapabilityProfile {
    public static final Capability permitted = new FullCapability();
    public static final Capability forbidden = new NoCapability();
    public static final CapabilityProfile restrictions = new NoCapabilityProfile();

    Capability capabilityA();

    Capability capabilityB();

    Capability capabilityC();

    Capability capabilityD();

    Capability capabilityE();

    Capability capabilityF();

    Capability capabilityG();

    Capability capabilityH();

    Capability capabilityI();

    Capability capabilityJ();

    Capability capabilityK();

    Capability capabilityL();

    Capability capabilityM();

    Capability capabilityN();

    Capability capabilityO();

    Capability capabilityP();

    Capability capabilityQ();

    Capability capabilityR();

    Capability capabilityS();

    Capability capabilityT();

    Capability capabilityU();

    Capability capabilityV();

    Capability capabilityW();

    Capability capabilityX();

    Capability capabilityY();
}
