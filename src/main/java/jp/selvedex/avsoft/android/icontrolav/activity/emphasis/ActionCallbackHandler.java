/*
 * Turns an emphasis-finished callback into a ResetAfterTapRunnable posted on the activity's
 * handler, so the reset work runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class ActionCallbackHandler implements EmphasisFinishedListener {
    final EmphasisActivity activity;

    ActionCallbackHandler(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // With a null handler the callback is dropped and no reset runs.
        if (activity.handler != null) {
            activity.handler.post(new ResetAfterTapRunnable(this));
        }
    }
}
