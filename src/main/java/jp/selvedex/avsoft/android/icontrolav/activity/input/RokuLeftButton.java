/*
 * Long-press binding for the left button and its animation view; each repeat resolves the
 * controller and passes it code 3.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuLeftButton extends RokuLongPressBinding {
	final RokuActivity activity108;
	
	RokuLeftButton(RokuActivity activity, RokuActivity activity108) {
		super(activity, R.id.ButtonLeft, R.id.ButtonLeftAnimation);
		this.activity108 = activity108;
	}

	public final void onAction() {
		this.activity108.resolveController().check(3);
	}
}
