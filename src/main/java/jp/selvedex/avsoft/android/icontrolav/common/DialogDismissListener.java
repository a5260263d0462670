/*
 * Reacts to a dialog being dismissed; it keeps the DialogHelper it was given, and onDismiss does
 * nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogHelper helper;

    DialogDismissListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
