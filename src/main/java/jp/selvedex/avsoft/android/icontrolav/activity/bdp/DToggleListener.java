/*
 * Calls the controller's checkBdpStatusAF3D with false when the key goes down and with true when
 * it comes up, so each press and release sends two calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

final class DToggleListener implements PressReleaseListener {

    final BdpPlayKeyActivity activity;

    DToggleListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPress() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF3D(false);
    }

    @Override
    public final void onRelease() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF3D(true);
    }
};
