/*
 * Click binding for the backward layout; each click resolves the current controller and passes it
 * code 31.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuBackwardButton extends RokuClickableButton {
	final RokuActivity activity98;
	
	RokuBackwardButton(RokuActivity activity, RokuActivity activity98) {
		super(activity, R.id.LayoutBackward);
		this.activity98 = activity98;
	}

	public final void onAction() {
		this.activity98.resolveController().check(31);
	}
}
