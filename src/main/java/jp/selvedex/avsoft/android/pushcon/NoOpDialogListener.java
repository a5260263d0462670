/*
 * Dialog button listener that does nothing itself. The dialog still closes, because AlertDialog
 * dismisses after a button click.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	
	final Activity activity;
	
	NoOpDialogListener(final Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {}
}
