/*
 * Resubmits a tapped history word, following the same steps as submitSearch. Unlike the keyboard
 * path, it does not check searchSubmitted first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import android.util.Log;
import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
    private final int position;
    final SearchHistoryAdapter adapter;

    SearchItemClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Disabled so repeated taps do not send the word twice; the adapter re-enables the button
        // when the row is bound again.
        v.setEnabled(false);
        InputControlSearchPanel panel = adapter.panel;
        // The word is read before add changes the history, so it matches the tapped row.
        String text = panel.getSearchHistory().get(position);
        panel.hideKeyboard();
        panel.searchSubmitted = true;
        panel.getSearchingMask().setVisibility(View.VISIBLE);
        panel.getSearchInput().setText(text);
        panel.getSearchHistory().add(text);
        panel.adapter.notifyDataSetChanged();
        Log.d("SEARCH", "Send Search Word '"+text+"'");
        CommandManager.getInstance().sendSearchWord(text);
    }
}
