package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.DialogInterface;

final class LoginErrorOkListener implements DialogInterface.OnClickListener {
	final OnkInputControlActivity activity;
	
	LoginErrorOkListener(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Acts only when the clicked dialog is the one held in loginErrorDialog, so a stale dialog
		// does nothing.
		if (activity.loginErrorDialog == dialog) {
			activity.onLoginErrorConfirmed();
		}
	}
}
