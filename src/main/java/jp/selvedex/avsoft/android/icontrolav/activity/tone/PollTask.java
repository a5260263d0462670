/*
 * Runnable that forwards each run to SliderTracker.poll, so the tracker can repost itself on the
 * activity's Handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class PollTask
        implements Runnable {
    final SliderTracker tracker;

    PollTask(SliderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        SliderTracker.poll(this.tracker);
    }
}
