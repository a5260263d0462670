/*
 * OK handler for the update-done dialog; its empty onClick leaves AlertDialog's own dismissal as
 * the only effect.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class SoftwareUpdateDoneListener implements DialogInterface.OnClickListener {
	final SoftwareUpdateDoneDialog dialog;

	SoftwareUpdateDoneListener(SoftwareUpdateDoneDialog dialog) {
		this.dialog = dialog;
	}

	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
