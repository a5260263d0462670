package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;
import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DemoDetailsClickListener implements DialogInterface.OnClickListener {
	final DemoWarningDialog owner;

	DemoDetailsClickListener(DemoWarningDialog demoWarningDialog) {
		owner = demoWarningDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		// The target address comes from a string resource; createViewIntent builds the intent,
		// which the activity then starts when an app can view it.
		final String uri = owner.activity.getResources().getString(R.string.demo_warning_details_uri);
		final Intent browse = owner.activity.createViewIntent(uri);
		if (browse != null) {
			owner.activity.startActivity(browse);
		}
	}
}
