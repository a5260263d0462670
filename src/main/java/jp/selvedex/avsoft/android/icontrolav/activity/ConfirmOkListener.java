/*
 * Handles the confirm dialog's positive button: it hands the data given at construction to the
 * owning activity's onConfirm and ignores the dialog and the button index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class ConfirmOkListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;
	private final Object data;

	ConfirmOkListener(ConfirmDialog baseActivity, Object obj) {
		owner = baseActivity;
		data = obj;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		owner.activity.onConfirm(data);
	}
}
