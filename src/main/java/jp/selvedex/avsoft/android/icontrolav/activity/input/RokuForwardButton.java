/*
 * Click binding for the forward layout; each click resolves the current controller and passes it
 * code 30.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuForwardButton extends RokuClickableButton {
	final RokuActivity activity100;
	
	RokuForwardButton(RokuActivity activity, RokuActivity activity100) {
		super(activity, R.id.LayoutForward);
		this.activity100 = activity100;
	}

	public final void onAction() {
		this.activity100.resolveController().check(30);
	}
}
