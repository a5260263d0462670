/*
 * Delete button of the delete-all dialog: empties the history and redraws the list.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.DialogInterface;

/** 全履歴削除を肯定した */
final class SearchDeleteAllConfirmListener implements DialogInterface.OnClickListener {
    final InputControlSearchPanel panel;

    SearchDeleteAllConfirmListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Clears the history in memory only; storage is updated when detach saves the history.
        panel.getSearchHistory().clear();
        panel.adapter.notifyDataSetChanged();
    }
}
