/*
 * A TextInputItemBase for the 96kHz input text view that forwards threshold and perfect sample
 * rates directly to the base.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 96kHz 入力のテキスト表示。
 */
final class TextInput96kHzItem extends TextInputItemBase {
	TextInput96kHzItem(AVscaleActivity activity, AVscaleActivity activity2, SampleRate threshold, SampleRate perfect) {
		super(activity, R.id.AudioTextInput96kHz, threshold, perfect);
		// Held apart from the activity given to the base class.
		this.activity2 = activity2;
	}

	final AVscaleActivity activity2;
}
