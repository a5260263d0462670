package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class AnimationEndListener implements AnimationEndCallback {
	final NumberSelectPopup owner;

	AnimationEndListener(NumberSelectPopup this$0) {
		this.owner = this$0;
	}

	@Override
	public final void onEnd(boolean canceled) {
		this.owner.onHideComplete();
	}
}
