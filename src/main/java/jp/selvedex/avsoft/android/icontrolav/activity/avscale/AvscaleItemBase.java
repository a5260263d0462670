/*
 * Holds the owning activity and an item's main view id, so each item looks its view up on demand
 * through findItemView.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

abstract class AvscaleItemBase {
	final AVscaleActivity activity;
	final int viewId;

	AvscaleItemBase(final AVscaleActivity activity,
			final int viewId_) {
		this.activity = activity;
		viewId = viewId_;
	}

	public final View findItemView() {
		return activity.findViewById(viewId);
	}
}
