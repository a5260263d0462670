/*
 * Click binding for the return layout; each click resolves the current controller and passes it
 * code 6.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuReturnButton extends RokuClickableButton {
	final RokuActivity activity113;
	
	RokuReturnButton(RokuActivity activity, RokuActivity activity113) {
		super(activity, R.id.LayoutReturn);
		this.activity113 = activity113;
	}

	public final void onAction() {
		this.activity113.resolveController().check(6);
	}
}
