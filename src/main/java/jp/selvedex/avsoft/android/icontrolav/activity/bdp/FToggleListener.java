/*
 * Calls the controller's checkBdpStatusAFE9 with false when the key goes down and with true when
 * it comes up, so each press and release sends two calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

final class FToggleListener implements PressReleaseListener {

    final BdpPlayKeyActivity activity;

    FToggleListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPress() {
        BdpPlayKeyActivity.getController().checkBdpStatusAFE9(false);
    }

    @Override
    public void onRelease() {
        BdpPlayKeyActivity.getController().checkBdpStatusAFE9(true);
    }
};
