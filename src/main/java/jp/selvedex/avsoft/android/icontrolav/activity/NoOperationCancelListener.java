/*
 * Cancel-button handler for the no-operation dialog; it only runs the owning dialog's callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class NoOperationCancelListener implements DialogInterface.OnClickListener {
	final NoOperationDialog owner;

	NoOperationCancelListener(NoOperationDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.callback.call();
	}
}
