package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ResetAfterTapRunnable implements Runnable {
    final ActionCallbackHandler owner;

    ResetAfterTapRunnable(ActionCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Clears the active view's listener, then starts or stops the tilt timer by the tiltSensorMode flag of the
        // current mode.
        if (owner.activity.activeView != null) {
            owner.activity.activeView.setListener(null);
        }
        owner.activity.updateHoldState();
        EmphasisActivity.enableTiltTimer(owner.activity, owner.activity.tiltSensorMode[owner.activity.currentMode]);
    }
}
