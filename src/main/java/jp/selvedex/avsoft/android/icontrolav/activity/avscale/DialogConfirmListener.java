package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
	private final AVscaleActivity activity;

	DialogConfirmListener(final AVscaleActivity activity) {
		this.activity = activity;
	}

    /**
     * Calls hasSupportOne, then counts the click in the same dialogCount that
     * DialogCounterListener uses.
     */
    @Override
	public final void onClick(final DialogInterface dialog, final int which) {
		AVscaleActivity.hasSupportOne();
		activity.dialogCount++;
	}
}
