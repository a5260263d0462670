package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;

/**
 * Base of the audio input rate texts (48, 96 and 192 kHz rows): a text whose colour follows its
 * selection, for a pair of rates.
 */
class TextInputItemBase extends TextOutputItem {
	TextInputItemBase(
			final AVscaleActivity activity,
			final int viewId,
			final SampleRate primaryStatus,
			final SampleRate secondaryStatus) {
		super(activity, viewId, primaryStatus, secondaryStatus);
	}
}
