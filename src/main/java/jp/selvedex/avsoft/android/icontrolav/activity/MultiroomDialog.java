/*
 * Fills the multiroom AlertDialog with a title, a two-part message taken from launchingActivity,
 * and Yes and No buttons. Both buttons run the callback, and Yes then also opens the remote app or
 * its market page.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.AlertDialog;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MultiroomDialog extends DialogBase {
	final BaseActivity launchingActivity;

	MultiroomDialog(BaseActivity parent, BaseActivity callback) {
		super(parent);
		this.launchingActivity = callback;
	}
	
	@Override
	protected final void configure(AlertDialog.Builder builder) {
		// Both message strings are resolved from launchingActivity and separated by a blank line.
		builder
			.setTitle(R.string.alert_avr_multiroom_title)
			.setMessage(launchingActivity.getString(R.string.alert_avr_multiroom_message1) + 
					"\n\n" +
					launchingActivity.getString(R.string.alert_avr_multiroom_message2) )
			.setPositiveButton(R.string.yes, new MultiroomYesListener(this))
			.setNegativeButton(R.string.no, new MultiroomNoListener(this));
	}
}
