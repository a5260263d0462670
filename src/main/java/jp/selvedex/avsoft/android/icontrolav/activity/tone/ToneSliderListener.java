/*
 * Routes slider changes from the tone screen. The listener matches the slider by identity, starts
 * that slider's tracker and marks a change, shows the value, and reschedules a delayed reset task.
 * A slider that matches none of the five is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class ToneSliderListener implements OnValueChangeListener {
	final ToneBalanceActivity activity;

	ToneSliderListener(ToneBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChanged(SliderView slider, int value) {
		TextView valueView = null;
		// Passed to start as force, so an unlocked slider sends on every change, while a locked
		// one sends only when no poll is queued.
		boolean unlocked = !slider.isLocked();
		Runnable resetRunnable = null;
		if (slider == this.activity.bassSlider) {
			valueView = this.activity.bassValue;
			resetRunnable = this.activity.lch_task_runnable;
			this.activity.toneSliderHelpers[0].start(unlocked);
			ToneBalanceActivity.beginBassChange(this.activity);
		} else if (slider == this.activity.trebleSlider) {
			valueView = this.activity.trebleValue;
			resetRunnable = this.activity.rch_reset;
			this.activity.toneSliderHelpers[1].start(unlocked);
			ToneBalanceActivity.beginTrebleChange(this.activity);
		} else if (slider == this.activity.lchSlider) {
			valueView = this.activity.lchValue;
			resetRunnable = this.activity.lch_reset;
			this.activity.toneSliderHelpers[2].start(unlocked);
			ToneBalanceActivity.beginBalanceChange(this.activity);
		} else if (slider == this.activity.rchSlider) {
			valueView = this.activity.rchValue;
			resetRunnable = this.activity.tone_reset;
			this.activity.toneSliderHelpers[3].start(unlocked);
		} else if (slider == this.activity.lrchSlider) {
			valueView = this.activity.lrchValue;
			resetRunnable = this.activity.lch_reset;
			this.activity.toneSliderHelpers[4].start(unlocked);
			// Display only: the tracker reads the slider itself, so -4 is shown as 4 but sent as
			// -4.
			value = Math.abs(value);
		}
		if (valueView != null) {
			valueView.setText(value + "");
			// Only unlocked changes push the reset task back, so it runs 1200 ms after the last
			// such change.
			if (unlocked) {
				this.activity.handler.removeCallbacks(resetRunnable);
				this.activity.handler.postDelayed(resetRunnable, 1200);
			}
		}
	}
}
