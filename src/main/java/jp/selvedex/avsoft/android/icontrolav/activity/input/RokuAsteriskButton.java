/*
 * Click binding for the asterisk layout. Each click passes code 37 to whichever controller the
 * Roku activity resolves at that moment.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuAsteriskButton extends RokuClickableButton {
	
	final RokuActivity activity106;
	
	RokuAsteriskButton(RokuActivity activity, RokuActivity activity106) {
		super(activity, R.id.LayoutAsterisk);
		this.activity106 = activity106;
	}

	public final void onAction() {
		this.activity106.resolveController().check(37);
	}
}
