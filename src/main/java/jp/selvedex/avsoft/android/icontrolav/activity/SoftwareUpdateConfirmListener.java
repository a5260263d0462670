/*
 * Handles the update button by passing the dialog's activity to BaseActivity's static
 * startSoftwareUpdate, ignoring the dialog and button index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class SoftwareUpdateConfirmListener implements DialogInterface.OnClickListener {
	final SoftwareUpdateConfirmDialog owner;

	SoftwareUpdateConfirmListener(SoftwareUpdateConfirmDialog baseActivity) {
		owner = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		BaseActivity.startSoftwareUpdate(owner.activity);
	}
}
