/*
 * Click binding for the play layout; each click resolves the current controller and passes it code
 * 23.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuPlayButton extends RokuClickableButton {
	final RokuActivity activity99;
	
	RokuPlayButton(RokuActivity activity, RokuActivity activity99) {
		super(activity, R.id.LayoutPlay);
		this.activity99 = activity99;
	}

	public final void onAction() {
		this.activity99.resolveController().check(23);
	}
}
