/*
 * Reacts to the tone-mode radio group. The bypass id maps to mode 0 and the on id to mode 1, and
 * any other id is ignored. A recognised mode updates visibility, sends the mode and marks a mode
 * change as started.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import android.widget.RadioGroup;

final class ToneRadioListener implements RadioGroup.OnCheckedChangeListener {
	final ToneBalanceActivity activity;

	ToneRadioListener(ToneBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		int mode = -1;
		if (checkedId == this.activity.bypassRadioId) {
			mode = 0;
		} else if (checkedId == this.activity.onRadioId) {
			mode = 1;
		}
		if (mode != -1) {
			this.activity.updateToneVisibility(mode);
			ToneBalanceActivity.sendToneMode(mode);
			ToneBalanceActivity.beginToneModeChange(this.activity);
			// Debounce: the refresh runs 1200 ms after the last mode switch, because each switch
			// cancels the earlier pending refresh.
			this.activity.handler.removeCallbacks(this.activity.refresh_task_runnable);
			this.activity.handler
					.postDelayed(this.activity.refresh_task_runnable, 1200);
		}
	}
}
