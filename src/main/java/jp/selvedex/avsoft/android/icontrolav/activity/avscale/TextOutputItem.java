/*
 * Selectable item whose main view is a TextView recoloured with its selected state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;

class TextOutputItem extends SelectableItemBase {
	TextOutputItem(
			final AVscaleActivity activity,
			final int viewId,
			final SampleRate primaryStatus,
			final SampleRate secondaryStatus) {
		super(activity, viewId, primaryStatus, secondaryStatus);
	}

	@Override
	public final void setSelected2(final boolean selected) {
		super.setSelected2(selected);
		// The main view must be a TextView, or this cast throws.
		final TextView text = (TextView) activity.findViewById(viewId);
		AVscaleActivity.setColor(text, selected);
	}
}
