/*
 * Handles the confirm dialog's negative button: it passes the data given at construction to the
 * owning activity's onCancel and ignores which dialog and button fired.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;
	private final Object data;

	ConfirmCancelListener(ConfirmDialog baseActivity, Object obj) {
		owner = baseActivity;
		data = obj;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		owner.activity.onCancel(data);
	}
}
