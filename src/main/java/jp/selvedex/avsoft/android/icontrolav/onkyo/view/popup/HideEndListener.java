/*
 * Calls BasePopup.onHideComplete when the hide animation ends, canceled or not, which then
 * notifies the popup's dismiss listener.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class HideEndListener implements AnimationEndCallback {
	final BasePopup owner;

	HideEndListener(BasePopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEnd(boolean canceled) {
		this.owner.onHideComplete();
	}
}
