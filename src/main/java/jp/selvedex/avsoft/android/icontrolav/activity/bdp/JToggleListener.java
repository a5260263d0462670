/*
 * Calls the controller's bdpPower with false when the key goes down and with true when it comes
 * up, so each press and release sends two power calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

final class JToggleListener implements PressReleaseListener {

    final BdpPlayKeyActivity activity;

    JToggleListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPress() {
        BdpPlayKeyActivity.getController().bdpPower(false);
    }

    @Override
    public final void onRelease() {
        BdpPlayKeyActivity.getController().bdpPower(true);
    }
};
