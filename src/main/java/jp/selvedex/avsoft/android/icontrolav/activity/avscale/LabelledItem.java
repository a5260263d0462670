/*
 * Status item whose main view is a TextView; besides the base selected and enabled flags, setState
 * recolours that text through AVscaleActivity.setColor.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;

class LabelledItem extends AnimatedItemBase {
	LabelledItem(
			final AVscaleActivity activity,
			final int viewId,
			final int textViewId,
			final SampleRate primaryStatus,
			final SampleRate secondaryStatus) {
		super(activity, viewId, textViewId, primaryStatus, secondaryStatus);
	}

	@Override
	public final void setState(final boolean selected, final boolean enabled) {
		super.setState(selected, enabled);
		// The main view must be a TextView, or this cast throws ClassCastException.
		final TextView text = (TextView) activity.findViewById(viewId);
		AVscaleActivity.setColor(text, selected);
	}
}
