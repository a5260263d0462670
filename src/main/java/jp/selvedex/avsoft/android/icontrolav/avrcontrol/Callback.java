/*
 * Notification fired by NriResponseHandler once the loader has applied its info.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface Callback {
    void onReady();
}
