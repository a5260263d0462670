/*
 * One device capability; in implementations, isSupported may act on the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface Feature {
    boolean isAvailableWhileOff();

    boolean isSupported();
}
