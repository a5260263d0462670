/*
 * Builds a message-only AlertDialog for a finished software update with one OK button. That
 * button's listener does no work, so pressing it just closes the dialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoftwareUpdateDoneDialog extends DialogHelper {
	final BaseActivity activity;

	SoftwareUpdateDoneDialog(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 【アラート】：アップデート完了
	 * @see jp.selvedex.avsoft.android.icontrolav.common.DialogHelper#configure(android.app.AlertDialog.Builder)
	 */
	@Override
	protected final void configure(AlertDialog.Builder builder) {
		builder
			.setMessage(R.string.alert_avr_software_update_done_message)
		    .setPositiveButton(R.string.ok, new SoftwareUpdateDoneListener(this));
	}
}
