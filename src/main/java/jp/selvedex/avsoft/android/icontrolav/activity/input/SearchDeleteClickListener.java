/*
 * Removes one history entry, at the row position captured when the row was bound.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class SearchDeleteClickListener implements View.OnClickListener {
    private final int position;
    final SearchHistoryAdapter adapter;

    SearchDeleteClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Disabled at once, so a second tap before the list redraws cannot remove the entry that
        // slid into this position. Example: with rows a, b, c, tapping position 1 removes b, and a
        // repeat tap would call removeAt(1) on the shorter list. Rebinding the row re-enables the
        // button.
        v.setEnabled(false);
        adapter.panel.getSearchHistory().removeAt(position);
        adapter.notifyDataSetChanged();
    }
}
