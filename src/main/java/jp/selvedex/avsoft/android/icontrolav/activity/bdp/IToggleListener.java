/*
 * Calls the controller's checkBdpStatusAF25 with false when the key goes down and with true when
 * it comes up, so each press and release sends two calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

final class IToggleListener implements PressReleaseListener {

    final BdpPlayKeyActivity activity;

    IToggleListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPress() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF25(false);
    }

    @Override
    public final void onRelease() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF25(true);
    }
};
