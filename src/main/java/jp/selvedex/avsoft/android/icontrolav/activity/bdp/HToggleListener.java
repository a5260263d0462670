/*
 * Calls the controller's checkBdpStatusAF24 with false when the key goes down and with true when
 * it comes up, so each press and release sends two calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

final class HToggleListener implements PressReleaseListener {

    final BdpPlayKeyActivity activity;

    HToggleListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPress() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF24(false);
    }

    @Override
    public final void onRelease() {
        BdpPlayKeyActivity.getController().checkBdpStatusAF24(true);
    }
};
