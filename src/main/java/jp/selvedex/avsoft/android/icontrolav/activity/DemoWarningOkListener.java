/*
 * Handles the demo warning's OK button by calling the activity's onAlertOk, ignoring the dialog
 * and button index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class DemoWarningOkListener implements DialogInterface.OnClickListener {
	final DemoWarningDialog owner;

	DemoWarningOkListener(DemoWarningDialog demoWarningDialog) {
		owner = demoWarningDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		owner.activity.onAlertOk();
	}
}
