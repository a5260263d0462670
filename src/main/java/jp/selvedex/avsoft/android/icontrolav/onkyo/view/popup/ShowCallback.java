/*
 * Starts the popup's show animation once the frame is laid out, when the popup's view has a
 * measured size.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutCallback;

final class ShowCallback implements LayoutCallback {
	final PopupWrapper owner;

	ShowCallback(PopupWrapper owner) {
		this.owner = owner;
	}

	@Override
	public final void onLayout() {
		this.owner.popup.animateIn();
	}
}
