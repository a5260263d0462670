package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;

final class HideEndListener implements AnimationEndCallback {
	final BasePopup owner;

	HideEndListener(BasePopup this$0) {
		this.owner = this$0;
	}

	@Override
	public final void onEnd(boolean canceled) {
		this.owner.onHideComplete();
	}
}
