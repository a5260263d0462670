package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class DemoDetailsClickListener implements DialogInterface.OnClickListener {
	final DemoWarningDialog owner;

	DemoDetailsClickListener(DemoWarningDialog demoWarningDialog) {
		owner = demoWarningDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		// The activity opens the address from the string resource when an app can view it.
		owner.activity.openDemoDetails();
	}
}
