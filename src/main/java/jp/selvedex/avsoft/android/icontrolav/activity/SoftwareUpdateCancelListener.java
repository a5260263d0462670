/*
 * Handles the update confirmation's cancel button by calling the activity's closeSoftwareUpdate,
 * ignoring the dialog and button index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class SoftwareUpdateCancelListener implements DialogInterface.OnClickListener {
	final SoftwareUpdateConfirmDialog owner;

	SoftwareUpdateCancelListener(SoftwareUpdateConfirmDialog baseActivity) {
		owner = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		owner.activity.closeSoftwareUpdate();
	}
}
