package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

/**
 * Notified after a popup button element has been selected.
 */
public interface PopupCallback {
	void onAction();
}
