/*
 * Cancel button of the delete-all history dialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.DialogInterface;

/** 全履歴削除を否定した */
final class SearchDeleteAllCancelListener implements DialogInterface.OnClickListener {
    final InputControlSearchPanel panel;

    SearchDeleteAllCancelListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }

    /**
     * Nothing to do here: the dialog closes itself on a button press, and the history is left as
     * it was.
     */
    public final void onClick(DialogInterface dialog, int which) {
    }
}
