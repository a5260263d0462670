/*
 * Runnable that shows its control group against the stored view, so the show can be handed to
 * anything that runs a Runnable later.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class ControlGroupRunnable implements Runnable {
	private final View view;
	private final boolean isShowing;
	final ControlGroupHolder holder;

	ControlGroupRunnable(ControlGroupHolder holder, View view, boolean isShowing) {
		this.holder = holder;
		this.view = view;
		this.isShowing = isShowing;
	}

	@Override
	public final void run() {
		holder.show(view);
	}
}
