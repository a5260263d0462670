/*
 * Task that writes the activity's item title into the bar, shows it, and posts the activity's
 * clearItemNameRunnable on its handler to run 1000 ms later.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.common.Task;

final class DeferredSourceUpdate extends Task {
	final TransitionBarActivity activity;

	DeferredSourceUpdate(TransitionBarActivity t) {
		super();
		activity = t;
	}

	public final void run() {
		String s = activity.getItemTitle();
		// Without a title, or while the bar is not ready, it returns early and posts nothing.
		if (s == null)
			return;
		if (!activity.isBarReady())
			return;
		
		TransitionBarActivity.setItemName(activity, s);
		TransitionBarActivity.showItemName(activity);
		
		activity.getHandler().postDelayed(activity.clearItemNameRunnable, 1000L);
	}
}
