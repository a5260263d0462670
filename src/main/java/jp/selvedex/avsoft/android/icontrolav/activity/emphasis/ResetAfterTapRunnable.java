package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ResetAfterTapRunnable implements Runnable {
    final ActionCallbackHandler owner;

    ResetAfterTapRunnable(ActionCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Clears the active view's listener, then reapplies the tiltSensorMode level of the
        // current mode.
        if (owner.activity.activeView != null) {
            owner.activity.activeView.setListener(null);
        }
        owner.activity.updateHoldState();
        EmphasisActivity.applyLevel(owner.activity, owner.activity.tiltSensorMode[owner.activity.currentMode]);
    }
}
