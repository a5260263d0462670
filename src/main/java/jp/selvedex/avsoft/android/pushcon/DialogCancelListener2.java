/*
 * Dialog button listener that cancels its dialog when clicked, so any cancel listener on that
 * dialog runs, just as it would for a back press.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnClickListener {
	
	final Activity activity;
	
	DialogCancelListener2(final Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.cancel();
	}
}
