/*
 * No-button handler for the multiroom dialog; it only runs the owning dialog's callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

final class MultiroomNoListener implements DialogInterface.OnClickListener {
	final MultiroomDialog owner;

	MultiroomNoListener(MultiroomDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.callback.call();
	}
}
