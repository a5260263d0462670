/*
 * Base capability whose isVisible is final and returns true; subclasses decide only whether it is
 * enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public abstract class DefaultCapability implements Capability {
    public DefaultCapability() {
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.Capability
    public final boolean isVisible() {
        return true;
    }
}
