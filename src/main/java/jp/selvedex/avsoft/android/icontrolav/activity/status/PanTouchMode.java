/*
 * Touch mode that enables panning only, leaving zoom and rotate false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class PanTouchMode extends TouchMode {
    PanTouchMode() {}

    @Override
    public final boolean supportsPan() {
        return true;
    }
}
