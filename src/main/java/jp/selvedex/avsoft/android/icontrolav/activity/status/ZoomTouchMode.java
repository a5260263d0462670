/*
 * Touch mode that enables zooming only, leaving pan and rotate false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ZoomTouchMode extends TouchMode {
    ZoomTouchMode() {}

    @Override
    public final boolean supportsZoom() {
        return true;
    }
}
