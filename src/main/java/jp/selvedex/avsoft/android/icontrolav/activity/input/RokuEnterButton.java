/*
 * Click binding for the enter layout; each click resolves the current controller and passes it
 * code 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuEnterButton extends RokuClickableButton {
	final RokuActivity activity109;
	
	RokuEnterButton(RokuActivity activity, RokuActivity activity109) {
		super(activity, R.id.LayoutEnter);
		this.activity109 = activity109;
	}

	public final void onAction() {
		this.activity109.resolveController().check(0);
	}
}
