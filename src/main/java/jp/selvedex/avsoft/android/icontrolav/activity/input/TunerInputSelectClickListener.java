/*
 * Click handler that sets the activity's class-wide transition type to 3 and then navigates to
 * InputSelectActivity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerInputSelectClickListener implements View.OnClickListener {
	final OnkTunerSelectActivity activity;
	
	TunerInputSelectClickListener(OnkTunerSelectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		OnkTunerSelectActivity.setTransitionType(3);
		this.activity.goTo(InputSelectActivity.class);
	}
}
