/*
 * Long-press binding for the down button and its animation view; each repeat resolves the
 * controller and passes it code 2.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuDownButton extends RokuLongPressBinding {
	final RokuActivity activity111;
	
	RokuDownButton(RokuActivity activity, RokuActivity activity111) {
		super(activity, R.id.ButtonDown, R.id.ButtonDownAnimation);
		this.activity111 = activity111;
	}

	public final void onAction() {
		this.activity111.resolveController().check(2);
	}
}
