/*
 * Adds the demo warning's two buttons to an alert builder, leaving title and message to the
 * caller.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogConfigurer;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DemoWarningDialog implements DialogConfigurer {
	final BaseActivity activity;

	DemoWarningDialog(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void configure(final AlertDialog.Builder b) {
		// The positive button goes to the activity's onAlertOk, and the negative one to
		// openDemoDetails; both listeners reach the activity through this object.
		b.setPositiveButton(R.string.ok, new DemoWarningOkListener(this)).setNegativeButton(
						R.string.demo_warning_alert_button_details,
									new DemoDetailsClickListener(this));
	}
}
