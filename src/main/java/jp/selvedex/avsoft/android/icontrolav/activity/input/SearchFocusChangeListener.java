/*
 * Shows the list mask while the search field has focus and hides it when focus leaves.
 * SearchMaskClickListener clears that focus when the mask is tapped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

/** フォーカスに応じてリストマスクを切り替える
 */
final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final InputControlSearchPanel panel;

    SearchFocusChangeListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }
    public final void onFocusChange(View v, boolean hasFocus) {
        // フォーカス中のみマスクを表示する
        panel.getListMask().setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
