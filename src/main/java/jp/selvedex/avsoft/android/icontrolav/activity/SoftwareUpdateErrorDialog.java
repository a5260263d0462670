/*
 * Builds the alert reporting that the software update failed, with a single OK button.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoftwareUpdateErrorDialog extends DialogHelper {
	final BaseActivity activity;

	SoftwareUpdateErrorDialog(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final void configure(final AlertDialog.Builder b) {
		// The OK listener takes no action, so pressing it only lets the dialog close as alert
		// buttons do by default.
		b.setTitle(R.string.alert_avr_software_update_error_title)
						.setMessage(R.string.alert_avr_software_update_error_message)
									.setPositiveButton(R.string.ok, new SoftwareUpdateErrorListener(this));
	}
}
