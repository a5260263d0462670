/*
 * Base for a status item that owns a main view, a text view and an optional extra view, and tracks
 * two SampleRate statuses. setState marks the main view selected and enabled and copies the
 * enabled flag to the extra view. isEitherActive and isEitherOn ask the activity about both
 * statuses. animateText plays a text animation and picks the label from the activity's current
 * mode. Subclasses override setState to drive their extra views, calling this version first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class AnimatedItemBase extends AvscaleItemBase {
	final int textViewId;
	final SampleRate primaryStatus;
	final SampleRate secondaryStatus;
	/**
	 * Holds 0 when the five-argument constructor is used; setState then skips it if the lookup
	 * returns null.
	 */
	int enabledViewId;

	AnimatedItemBase(
			final AVscaleActivity activity,
			final int viewId,
			final int textViewId_,
			final SampleRate primaryStatus_,
			final SampleRate secondaryStatus_,
			final int enabledViewId_) {
		super(activity, viewId);
		textViewId = textViewId_;
		primaryStatus = primaryStatus_;
		secondaryStatus = secondaryStatus_;
		enabledViewId = enabledViewId_;
	}

	AnimatedItemBase(
			final AVscaleActivity activity,
			final int viewId,
			final int textViewId_,
			final SampleRate primaryStatus_,
			final SampleRate secondaryStatus_) {
		// Passes 0 as the extra view id for items that have no such view.
		this(activity, viewId, textViewId_, primaryStatus_, secondaryStatus_, 0);
	}

	public void setState(final boolean selected, final boolean enabled) {
		final View item = activity.findViewById(viewId);
		item.setSelected(selected);
		item.setEnabled(enabled);
		// The extra view may not exist, so a null lookup is ignored rather than dereferenced.
		final View enabledItem = activity.findViewById(enabledViewId);
		if (enabledItem != null) {
			enabledItem.setEnabled(enabled);
		}
	}

	public final boolean isEitherActive() {
		return AVscaleActivity.isSecondaryMode(primaryStatus)
				|| AVscaleActivity.isSecondaryMode(secondaryStatus);
	}

	public final boolean isEitherOn() {
		return AVscaleActivity.isNotCurrentMode(primaryStatus)
				|| AVscaleActivity.isNotCurrentMode(secondaryStatus);
	}

	public final void animateText() {
		// The animation starts before the text is set, so the new label appears inside the running
		// animation.
		activity.findViewById(textViewId).startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.avscale_output_text_anim));
		// In narrow mode the secondary status is shown, in wide mode the primary one, and in any
		// other mode the label is cleared to an empty string.
		if (AVscaleActivity.isModeNarrow()) {
			((TextView) activity.findViewById(textViewId)).setText(secondaryStatus.format());
		} else {
			if (AVscaleActivity.isModeWide()) {
				((TextView) activity.findViewById(textViewId)).setText(primaryStatus.format());
			} else {
				((TextView) activity.findViewById(textViewId)).setText("");
			}
		}
	}
}
