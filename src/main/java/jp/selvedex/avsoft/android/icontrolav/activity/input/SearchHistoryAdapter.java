/*
 * Presents the StringHistory as list rows. Each row shows the word, a delete button in edit mode
 * and a select button otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SearchHistoryAdapter extends BaseAdapter {
    final InputControlSearchPanel panel;

    SearchHistoryAdapter(InputControlSearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int getCount() {
        return panel.getSearchHistory().size();
    }

    @Override
    public final Object getItem(int position) {
        return panel.getSearchHistory().get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so rows can be told apart only by position.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled, so each field and listener below is reset on every bind. A reused
        // row must not keep another position's listener or enabled state.
        if (convertView == null) {
            convertView = panel.activity.getLayoutInflater().inflate(R.layout.layout_input_control_search_item,
                    null);
        }
        // テキスト表示
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(panel.getSearchHistory().get(position));

        View delete = convertView.findViewById(R.id.delete);
        // Delete uses GONE, so it takes no space outside edit mode; the select button below uses
        // INVISIBLE and keeps its space.
        delete.setVisibility(panel.editMode ? View.VISIBLE : View.GONE);
        // クリックを許可にする
        delete.setEnabled(true);
        delete.setOnClickListener(new SearchDeleteClickListener(this, position));

        View button = convertView.findViewById(R.id.button);
        button.setVisibility(panel.isEditMode() ? View.INVISIBLE : View.VISIBLE);
        // 編集中はクリック不可
        button.setEnabled(!panel.editMode);
        // A new listener is made on each bind, so the captured position always matches the row
        // being bound.
        button.setOnClickListener(new SearchItemClickListener(this, position));
        return convertView;
    }
}
