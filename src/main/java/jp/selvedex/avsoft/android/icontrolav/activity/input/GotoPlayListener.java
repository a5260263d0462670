/*
 * Click listener that tells the OnkInputControlActivity to switch to its playback view by calling
 * gotoPlay.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class GotoPlayListener implements View.OnClickListener {
	final OnkInputControlActivity activity;
	
	GotoPlayListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		activity.gotoPlay();
	}
}
