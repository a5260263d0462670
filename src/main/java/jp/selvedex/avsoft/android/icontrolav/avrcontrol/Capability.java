/*
 * Two flags that a capability reports: whether it is enabled and whether it is shown.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface Capability {
    boolean isEnabled();

    boolean isVisible();
}
