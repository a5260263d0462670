/*
 * Yes-button handler: runs the callback, then starts the launch intent when isRemoteInstalled is
 * true and the market intent otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class MultiroomYesListener implements DialogInterface.OnClickListener {
	final MultiroomDialog owner;

	MultiroomYesListener(MultiroomDialog owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.callback.call();

		Intent defaultIntent = owner.launchingActivity.getRemoteMarketIntent();
		Intent outerIntent = owner.launchingActivity.isRemoteInstalled() ? owner.launchingActivity.getRemoteLaunchIntent() : defaultIntent;
		// Start failures are printed and dropped, so the click cannot crash the activity.
		try {
			owner.launchingActivity.startActivity(outerIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
