/*
 * Base for items that track two SampleRate statuses. setSelected2 toggles the main view's selected
 * flag, and isEitherActive is true when either status is the activity's current mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;

abstract class SelectableItemBase extends AvscaleItemBase {
	final SampleRate primaryStatus;
	final SampleRate secondaryStatus;

	SelectableItemBase(final AVscaleActivity activity,
			final int viewId_, final SampleRate primaryStatus_,
			final SampleRate secondaryStatus_) {
		super(activity, viewId_);
		primaryStatus = primaryStatus_;
		secondaryStatus = secondaryStatus_;
	}

	/**
	 * Subclasses extend this to restyle the view as well.
	 */
	public void setSelected2(final boolean selected_) {
		activity.findViewById(viewId).setSelected(selected_);
	}

	/**
	 * Uses isCurrentMode, unlike the same-named method in AnimatedItemBase, which uses
	 * isSecondaryMode.
	 */
	public final boolean isEitherActive() {
		return AVscaleActivity.isCurrentMode(primaryStatus)
				|| AVscaleActivity.isCurrentMode(secondaryStatus);
	}
}
