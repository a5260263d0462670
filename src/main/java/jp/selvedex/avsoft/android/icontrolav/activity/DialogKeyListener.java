/*
 * Passes key events to the activity's onDialogKey only when they come from DialogManager's
 * current, showing dialog and a selection of 0 or more is set; otherwise it returns false so
 * default handling applies.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
	final DialogManager manager;

	DialogKeyListener(DialogManager manager) {
		this.manager = manager;
	}


	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ( dialog != this.manager.getCurrentDialog() ) {
			return false;
		}
		
		if (this.manager.getCurrentDialog() == null || !this.manager.getCurrentDialog().isShowing() ) {
			return false;
		}
		if (this.manager.selectedButton < 0) {
			return false;
		}
		return this.manager.activity.onDialogKey(manager, keyCode, event);
	}
}
