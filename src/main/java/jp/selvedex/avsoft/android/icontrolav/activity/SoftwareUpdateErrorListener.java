/*
 * Listener for the update error dialog's OK button; its onClick does nothing and leaves all
 * handling to the dialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class SoftwareUpdateErrorListener implements DialogInterface.OnClickListener {
	final SoftwareUpdateErrorDialog owner;

	SoftwareUpdateErrorListener(SoftwareUpdateErrorDialog baseActivity) {
		owner = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
	}
}
