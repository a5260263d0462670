package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;

/**
 * Each idle callback from the scheduler, once the state queries have finished, goes on through
 * EmphasisActivity.confirmTiltStart: the tilt-start confirmation, or the levels shown.
 */
final class EmphasisHandlerTask extends TaskScheduler {
    final EmphasisActivity activity;

    EmphasisHandlerTask(EmphasisActivity activity) {
        super((byte) 0);
        this.activity = activity;
    }

    @Override
    protected final void onIdle() {
        EmphasisActivity.confirmTiltStart(activity);
    }

    @Override
    protected final Handler getHandler() {
        return activity.getHandler();
    }
}
