/*
 * Tapping the list mask ends text entry: it hides the keyboard, hides the mask and clears the
 * field's focus.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class SearchMaskClickListener implements View.OnClickListener {

    final InputControlSearchPanel panel;

    SearchMaskClickListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v) {
        panel.hideKeyboard();
        // マスク自身を隠す
        v.setVisibility(View.INVISIBLE);
        // Clearing focus also triggers SearchFocusChangeListener, which keeps the mask hidden.
        panel.getSearchInput().clearFocus();

    }
}
