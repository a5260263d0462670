/*
 * Long-press binding for the up button and its animation view; each repeat resolves the controller
 * and passes it code 1.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuUpButton extends RokuLongPressBinding {
	final RokuActivity activity107;
	
	RokuUpButton(RokuActivity activity, RokuActivity activity107) {
		super(activity, R.id.ButtonUp, R.id.ButtonUpAnimation);
		this.activity107 = activity107;
	}

	public final void onAction() {
		this.activity107.resolveController().check(1);
	}
}
