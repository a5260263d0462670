/*
 * Streams one slider's value to the receiver while the user drags it. start sends the current
 * value at once and schedules a poll 100 ms later. Each poll resends and reschedules only if the
 * value moved since the last send, and pending records whether a poll is queued. stop cancels the
 * queued poll and drops the slider reference.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class SliderTracker {
    final ToneBalanceActivity activity;
    boolean pending;
    private int index;
    int lastValue;
    final Runnable pollTask;
    SliderView slider;

    public SliderTracker(ToneBalanceActivity activity, int index, SliderView slider) {
        this.activity = activity;
        this.pending = false;
        this.lastValue = 0;
        this.pollTask = new PollTask(this);
        this.index = index;
        this.slider = slider;
        this.pending = false;
        this.lastValue = 0;
    }

    /**
     * lastValue is stored before sending, so the next poll compares against this value. Index 4
     * sends channel 0 like index 2. Any other index only updates lastValue.
     */
    private void applyValue(int value) {
        this.lastValue = value;
        switch (this.index) {
            case 0: {
                ToneBalanceActivity.sendBass(value);
                return;
            }
            case 1: {
                ToneBalanceActivity.sendTreble(value);
                return;
            }
            case 2: {
                ToneBalanceActivity.sendBalance(0, value);
                return;
            }
            case 3: {
                ToneBalanceActivity.sendBalance(1, value);
                return;
            }
            case 4: {
                ToneBalanceActivity.sendBalance(0, value);
                return;
            }
        }
    }

    // Keeps polling and sending the slider value for as long as it changes.
    static void poll(SliderTracker tracker) {
        // Polling ends once the value stays the same across one 100 ms interval. pending then
        // stays false, so a later unforced start can run again.
        tracker.pending = false;
        int value = tracker.slider.getValue();
        if (tracker.lastValue != value) {
            tracker.pending = true;
            tracker.activity.handler.postDelayed(tracker.pollTask, 100);
            tracker.applyValue(value);
        }
    }

    /**
     * start and poll both read slider, so a new slider must be assigned before either runs after
     * stop.
     */
    public final void stop() {
        this.activity.handler.removeCallbacks(this.pollTask);
        this.slider = null;
    }

    public final void start(boolean force) {
        // When force is false and a poll is already queued, the ongoing poll loop will pick up the
        // change.
        if (this.pending && !force) {
            return;
        }
        this.pending = true;
        this.activity.handler.removeCallbacks(this.pollTask);
        this.activity.handler.postDelayed(this.pollTask, 100);
        this.applyValue(this.slider.getValue());
    }
}
