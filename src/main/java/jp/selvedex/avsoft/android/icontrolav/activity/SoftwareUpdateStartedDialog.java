/*
 * Builds the alert saying the software update has started, with a single OK button.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoftwareUpdateStartedDialog extends DialogHelper {
	final BaseActivity activity;

	SoftwareUpdateStartedDialog(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final void configure(final AlertDialog.Builder b) {
		// Its OK listener moves the user to the settings and product selection screens.
		b.setTitle(R.string.alert_avr_software_update_started_title)
						.setMessage(R.string.alert_avr_software_update_started_message)
									.setPositiveButton(R.string.ok, new SoftwareUpdateStartedListener(this));
	}
}
