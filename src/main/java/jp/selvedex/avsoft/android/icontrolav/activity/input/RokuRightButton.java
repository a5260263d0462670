/*
 * Long-press binding for the right button and its animation view; each repeat resolves the
 * controller and passes it code 4.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuRightButton extends RokuLongPressBinding {
	final RokuActivity activity110;
	
	RokuRightButton(RokuActivity activity, RokuActivity activity110) {
		super(activity, R.id.ButtonRight, R.id.ButtonRightAnimation);
		this.activity110 = activity110;
	}

	public final void onAction() {
		this.activity110.resolveController().check(4);
	}
}
