/*
 * Status item with a second text view and an arrow that are shown only while the item is selected,
 * plus an output view used for pop-ups. refresh is a hook for output rows.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;

class PairedVisibilityItem extends AnimatedItemBase {
	/**
	 * Text view made visible or invisible together with the arrow.
	 */
	final int textViewId2;
	final int arrowViewId;
	/**
	 * View that ItemClickListener brings to the front before calling refresh.
	 */
	final int outputViewId;

	PairedVisibilityItem(
			final AVscaleActivity activity,
			final int viewId,
			final int textViewId,
			final SampleRate primaryStatus,
			final SampleRate secondaryStatus,
			final int enabledViewId,
			final int textViewId2_,
			final int arrowViewId_,
			final int outputViewId_) {
		super(activity, viewId, textViewId, primaryStatus, secondaryStatus, enabledViewId);
		textViewId2 = textViewId2_;
		arrowViewId = arrowViewId_;
		outputViewId = outputViewId_;
	}

	/**
	 * Does nothing here; the output rows override it to open the pop-up at their output view.
	 */
	public void refresh() {
	}

	@Override
	public final void setState(final boolean selected, final boolean enabled) {
		super.setState(selected, enabled);
		final View text = activity.findViewById(textViewId2);
		final View arrow = activity.findViewById(arrowViewId);
		// INVISIBLE rather than GONE keeps the layout space, so deselecting an item never shifts
		// its neighbours.
		if (selected) {
			text.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.VISIBLE);
		} else {
			text.setVisibility(View.INVISIBLE);
			arrow.setVisibility(View.INVISIBLE);
		}
	}
}
