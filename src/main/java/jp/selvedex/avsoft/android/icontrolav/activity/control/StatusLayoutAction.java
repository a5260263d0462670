/*
 * A Runnable that runs ControlActivity.updateStatusLayout for its activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 *
 * ControlActivityで使うRunnable実装
 *
 */
final class StatusLayoutAction implements Runnable {
    final ControlActivity activity;

    StatusLayoutAction(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ControlActivity.updateStatusLayout(activity);
    }
}
