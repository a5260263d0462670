/*
 * Declares a single no-argument callback, onTrigger, for firing an action.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

public interface ActionCallback {
	void onTrigger();
}
