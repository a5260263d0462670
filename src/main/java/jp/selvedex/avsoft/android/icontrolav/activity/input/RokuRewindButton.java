/*
 * Long-press binding for the rewind layout and its animation view; each repeat resolves the
 * controller and passes it code 27.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuRewindButton extends RokuLongPressBinding {
	final RokuActivity activity102;
	
	RokuRewindButton(RokuActivity activity, RokuActivity activity102) {
		super(activity, R.id.LayoutRewind, R.id.ButtonRewindAnimation);
		this.activity102 = activity102;
	}

	public final void onAction() {
		this.activity102.resolveController().check(27);
	}
}
