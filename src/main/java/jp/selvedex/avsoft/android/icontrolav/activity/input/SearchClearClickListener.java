/*
 * Empties the search field only. History, focus, masks and searchSubmitted are left unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

/** 入力文字列をクリアするボタン */
final class SearchClearClickListener implements View.OnClickListener {
    final InputControlSearchPanel panel;

    SearchClearClickListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v) {
        panel.getSearchInput().setText("");
    }
}
