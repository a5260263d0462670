/*
 * A LabelledItem for the 96kHz output text, handing the base its text view id, animation view id
 * and the threshold and perfect rates.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 96kHz 出力のテキスト表示。
 */
final class TextOutput96kHzItem extends LabelledItem {
	TextOutput96kHzItem(AVscaleActivity activity, AVscaleActivity activity2, SampleRate threshold, SampleRate perfect) {
		super(activity, R.id.AudioTextOutput96kHz, R.id.AudioAnimationTextOutput96kHz, threshold, perfect);
		// Held next to the activity passed to the base class together with both view ids.
		this.activity2 = activity2;
	}

	final AVscaleActivity activity2;
}
