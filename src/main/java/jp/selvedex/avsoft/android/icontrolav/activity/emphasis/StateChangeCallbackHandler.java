/*
 * Turns an emphasis update callback into a StateChangeRunnable posted on the activity's handler,
 * so the follow-up runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class StateChangeCallbackHandler implements EmphasisUpdateListener {
    final EmphasisActivity activity;

    StateChangeCallbackHandler(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate() {
        // With a null handler the update is dropped.
        if (activity.handler != null) {
            activity.handler.post(new StateChangeRunnable(this));
        }
    }
}
