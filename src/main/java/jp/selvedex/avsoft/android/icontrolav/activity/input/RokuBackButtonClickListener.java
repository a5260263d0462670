/*
 * Click handler that sets the Roku activity's class-wide transition type to 3 and then navigates
 * to InputSelectActivity through the binding's activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class RokuBackButtonClickListener implements View.OnClickListener {
	final RokuBackButtonBinding owner;
	
	RokuBackButtonClickListener(RokuBackButtonBinding owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		RokuActivity.setTransitionType(3);
		this.owner.activity95.goTo(InputSelectActivity.class);
	}
}
