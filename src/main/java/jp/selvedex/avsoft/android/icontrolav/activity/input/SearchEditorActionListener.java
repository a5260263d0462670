/*
 * Handles the keyboard Search action in the search field. The first action sends the field's text
 * as a search, following the same steps as submitSearch but ignoring the send result. Later
 * actions are swallowed until closeSearch resets searchSubmitted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final InputControlSearchPanel panel;

    SearchEditorActionListener(InputControlSearchPanel panel) {
        this.panel = panel;
    }
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        switch (actionId) {
        case EditorInfo.IME_ACTION_SEARCH:
            if (!panel.searchSubmitted) {
                String text = v.getText().toString();
                panel.hideKeyboard();
                panel.searchSubmitted = true;
                panel.getSearchingMask().setVisibility(View.VISIBLE);
                panel.getSearchInput().setText(text);
                panel.getSearchHistory().add(text);
                panel.adapter.notifyDataSetChanged();
                Log.d("SEARCH", "Send Search Word '"+text+"'");
                CommandManager.getInstance().sendSearchWord(text);
            } else {
                // 2回目以降は処理を無視
            }
            // The Search action is reported as consumed even when it is ignored, so the keyboard's
            // default handling does not run. Any other action returns false.
            consumed = true;
            break;
        }
        return consumed;
    }
}
