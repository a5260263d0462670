/*
 * Click listener that keeps a reference to an OnkInputControlActivity; its onClick takes no action
 * when the view is tapped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class CloseSearchListener implements View.OnClickListener {
	final OnkInputControlActivity activity;
	
	CloseSearchListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
	}
}
