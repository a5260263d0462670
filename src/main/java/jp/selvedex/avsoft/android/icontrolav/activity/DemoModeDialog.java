/*
 * Sets the demo-mode alert's title and message on a builder and adds no buttons, so the held
 * activity is not used by configure.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DemoModeDialog extends DialogHelper {
	final BaseActivity activity;

	DemoModeDialog(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final void configure(final AlertDialog.Builder b) {
		b.setTitle(R.string.demo_mode).setMessage(R.string.demo_warning_alert_message);
	}
}
