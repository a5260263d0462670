/*
 * Closes whichever dialog it is attached to, whatever button or item was pressed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.DialogInterface;

/**
 * クリックされたダイアログを閉じるリスナー。
 */
final class DismissOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
