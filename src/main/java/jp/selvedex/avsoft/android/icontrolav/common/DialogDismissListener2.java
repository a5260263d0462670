/*
 * Dismiss listener tied to a DialogHelper owner; onDismiss is empty, so dismissing the dialog runs
 * no action.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
	final DialogHelper owner;
	
	DialogDismissListener2(DialogHelper owner) {
		this.owner = owner;
	}
	
	@Override public final void onDismiss(DialogInterface dialog) {
	}
}
