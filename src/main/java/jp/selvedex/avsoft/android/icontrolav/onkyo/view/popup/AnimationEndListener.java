/*
 * Forwards the end of NumberSelectPopup's slide-out animation to onHideComplete, canceled or not,
 * so the popup's dismiss listener runs.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class AnimationEndListener implements AnimationEndCallback {
	final NumberSelectPopup owner;

	AnimationEndListener(NumberSelectPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEnd(boolean canceled) {
		this.owner.onHideComplete();
	}
}
