/*
 * Callback that BasePopup invokes once a popup's hide animation ends.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

public interface DismissListener {
	void onDismiss();
}
