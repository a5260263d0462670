/*
 * Long-press binding for the fast-forward layout and its animation view; each repeat resolves the
 * controller of the stored activity and passes it code 28.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuFastForwardButton extends RokuLongPressBinding {
	final RokuActivity activity105;
	
	RokuFastForwardButton(RokuActivity activity105, RokuActivity owner) {
		super(activity105, R.id.LayoutFastForward, R.id.ButtonFastForwardAnimation);
		// The field takes the second argument, while the first goes to the base class.
		this.activity105 = owner;
	}

	public final void onAction() {
		this.activity105.resolveController().check(28);
	}
}
