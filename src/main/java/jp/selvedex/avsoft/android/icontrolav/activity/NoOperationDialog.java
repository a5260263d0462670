/*
 * Fills the no-operation AlertDialog with a title and a message from launchingActivity, a Launch
 * button that runs the callback and then opens the remote app or its market page, and a Cancel
 * button that only runs the callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 操作不可時のダイアログ
 * @see jp.selvedex.avsoft.android.icontrolav.activity.DialogBase
 */
final class NoOperationDialog extends DialogBase {
	final BaseActivity launchingActivity;

	NoOperationDialog(BaseActivity parent, BaseActivity callback) {
		super(parent);
		this.launchingActivity = callback;
	}

	@Override
	protected final void configure(AlertDialog.Builder builder) {
		builder
			.setTitle(R.string.alert_avr_no_operation_title)
			.setMessage(launchingActivity.getString(R.string.alert_avr_no_operation_message))
			.setPositiveButton(R.string.launch, new NoOperationLaunchListener(this))
			.setNegativeButton(R.string.cancel, new NoOperationCancelListener(this));
	}
}
