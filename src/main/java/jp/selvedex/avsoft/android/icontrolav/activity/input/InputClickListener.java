/*
 * Click listener that passes any tap, from whatever view it is attached to, to the
 * OnkInputControlActivity's goToInputSelect.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputClickListener implements View.OnClickListener {
	final OnkInputControlActivity activity;
	
	InputClickListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// Goes back to input selection.
		activity.goToInputSelect();
	}
}
