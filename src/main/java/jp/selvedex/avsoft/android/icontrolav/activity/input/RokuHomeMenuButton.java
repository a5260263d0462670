/*
 * Click binding for the home menu layout; each click resolves the current controller and passes it
 * code 5.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuHomeMenuButton extends RokuClickableButton {
	final RokuActivity activity112;
	
	RokuHomeMenuButton(RokuActivity activity, RokuActivity activity112) {
		super(activity, R.id.LayoutHomeMenu);
		this.activity112 = activity112;
	}

	public final void onAction() {
		this.activity112.resolveController().check(5);
	}
}
