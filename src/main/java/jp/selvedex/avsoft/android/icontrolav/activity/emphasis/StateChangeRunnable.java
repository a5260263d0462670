package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class StateChangeRunnable implements Runnable {
    final StateChangeCallbackHandler owner;

    StateChangeRunnable(StateChangeCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Posted from StateChangeCallbackHandler so saveFingerEqFromView runs on the handler's thread.
        EmphasisActivity.saveFingerEqFromView(owner.activity);
    }
}
