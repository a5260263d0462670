/*
 * Fills an alert builder with two buttons for a confirmation, one routed to the activity's
 * onConfirm and the other to onCancel, each getting the same data object held here.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogConfigurer;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ConfirmDialog implements DialogConfigurer {
	final BaseActivity activity;
	private final Object data;

	ConfirmDialog(BaseActivity baseActivity, Object obj) {
		activity = baseActivity;
		data = obj;
	}

	@Override
	public final void configure(final AlertDialog.Builder b) {
		// Both listeners keep this configurer rather than the activity, and reach the activity
		// through its activity field when clicked.
		b.setPositiveButton(R.string.ok, new ConfirmOkListener(this, data)).setNegativeButton(R.string.demo_warning_alert_button_details,
									new ConfirmCancelListener(this, data));
	}
}
