/*
 * Fixes the layout ids of the 192 kHz output row: point, animation point, output area as the extra
 * view, bit text, arrow button and the shared 176.4/192 kHz output view. refresh replaces the base
 * no-op.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class Output192kHzItem extends PairedVisibilityItem {
	Output192kHzItem(
			final AVscaleActivity activity,
			final SampleRate primaryStatus,
			final SampleRate secondaryStatus) {
		super(activity, R.id.AudioPointOutput192kHz, R.id.AudioAnimationPointOutput192kHz,
				primaryStatus, secondaryStatus,
				R.id.OutputArea192kHz,
				R.id.AudioTextOutput192kHzBit,
				R.id.Output192kHzArrowButton,
				R.id.AudioOutput1764And192kHz);
	}

	@Override
	public void refresh() {
		// Resolves the output view passed last to the constructor, AudioOutput1764And192kHz.
		final View line = activity.findViewById(outputViewId);
		// The bottom row opens the pop-up above its output view.
		activity.popup.showAbove(line, 0);
	}
}
