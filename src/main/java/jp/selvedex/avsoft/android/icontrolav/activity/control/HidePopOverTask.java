package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Hides the pop-over when posted; onDestroy removes it so it never runs on a destroyed screen.
 */
final class HidePopOverTask implements Runnable {
    final ControlActivity activity;
    HidePopOverTask(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void run() {
	activity.findViewById(R.id.PopOver).setVisibility(View.INVISIBLE);
    }
}
