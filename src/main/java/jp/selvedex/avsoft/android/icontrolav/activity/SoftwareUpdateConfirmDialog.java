/*
 * Builds the alert that asks whether to start the receiver's software update, with an update
 * button and a cancel button.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoftwareUpdateConfirmDialog extends DialogHelper {
	final BaseActivity activity;

	SoftwareUpdateConfirmDialog(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final void configure(final AlertDialog.Builder b) {
		// The update button starts the update through SoftwareUpdateConfirmListener; cancel calls
		// the activity's closeSoftwareUpdate through SoftwareUpdateCancelListener.
		b.setTitle(R.string.alert_avr_software_update_confirm_title)
						.setMessage(R.string.alert_avr_software_update_confirm_message)
									.setPositiveButton(R.string.alert_avr_software_update_confirm_update,
													new SoftwareUpdateConfirmListener(this))
																.setNegativeButton(R.string.cancel,
																				new SoftwareUpdateCancelListener(this));
	}
}
