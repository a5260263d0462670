package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 48kHz 出力のポイント表示。
 */
final class PointOutput48kHzItem extends PairedVisibilityItem {
	PointOutput48kHzItem(AVscaleActivity activity, AVscaleActivity activity2, SampleRate threshold, SampleRate perfect) {
		super(activity, R.id.AudioPointOutput48kHz, R.id.AudioAnimationPointOutput48kHz, threshold, perfect, R.id.OutputArea48kHz, R.id.AudioTextOutput48kHzBit, R.id.Output48kHzArrowButton, R.id.AudioOutput441And48kHz);
		this.activity2 = activity2;
	}

	final AVscaleActivity activity2;

	@Override
	public final void refresh() {
		// This looks up the inherited outputViewId in activity2, not the activity given to the
		// base, and opens the pop-up below that view.
		View outputRect = this.activity2.findViewById(this.outputViewId);
		this.activity2.popup.showBelow(outputRect, 0);
	}
}
