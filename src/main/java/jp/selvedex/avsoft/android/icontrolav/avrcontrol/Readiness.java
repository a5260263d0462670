/*
 * Reports readiness through a single boolean method, isReady.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface Readiness {
    boolean isReady();
}
