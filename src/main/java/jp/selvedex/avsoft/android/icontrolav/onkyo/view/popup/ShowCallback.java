package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutCallback;

final class ShowCallback implements LayoutCallback {
	final PopupWrapper owner;

	ShowCallback(PopupWrapper this$0) {
		this.owner = this$0;
	}

	@Override
	public final void onLayout() {
		this.owner.popup.animateIn();
	}
}
