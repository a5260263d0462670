/*
 * A ScreenTouchListener for the 48kHz input point and its input area, handing the threshold and
 * perfect sample rates unchanged to the base class.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 48kHz 入力のポイント表示。
 */
final class PointInput48kHzItem extends ScreenTouchListener {
	PointInput48kHzItem(AVscaleActivity activity, AVscaleActivity activity2, SampleRate threshold, SampleRate perfect) {
		super(activity, R.id.AudioPointInput48kHz, threshold, perfect, R.id.InputArea48kHz);
		// Kept separately from the activity the base class receives with the view ids.
		this.activity2 = activity2;
	}

	final AVscaleActivity activity2;
}
