/*
 * Counts every dialog button click in the activity's dialogCount. The dialog and which arguments
 * are ignored, so each button adds exactly one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.content.DialogInterface;

final class DialogCounterListener implements DialogInterface.OnClickListener {
	private final AVscaleActivity activity;

	DialogCounterListener(final AVscaleActivity activity) {
		this.activity = activity;
	}

    @Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.dialogCount++;
	}
}
