/*
 * Touch mode that enables rotation only, leaving pan and zoom false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class RotateTouchMode extends TouchMode {
    RotateTouchMode() {}

    @Override
    public final boolean supportsRotate() {
        return true;
    }
}
