/*
 * Click binding for the pause layout; each click resolves the current controller and passes it
 * code 25.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuPauseButton extends RokuClickableButton {
	final RokuActivity activity104;
	
	RokuPauseButton(RokuActivity activity, RokuActivity activity104) {
		super(activity, R.id.LayoutPause);
		this.activity104 = activity104;
	}

	public final void onAction() {
		this.activity104.resolveController().check(25);
	}
}
