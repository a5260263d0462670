/*
 * Shows the controller's surround mode list as plain label rows for the REGM-ID screen, recycling
 * row views and hiding the current-mode and selection markers on every row.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SurroundMode;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SurroundModeList;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/********************************************************************************
 * Adapter for REGM-ID mode list
 ********************************************************************************/
final class RegmListAdapter extends BaseAdapter {

    final ListeningModeRegmActivity act;

    public final SurroundModeList items;

    RegmListAdapter(ListeningModeRegmActivity act) {
        this.act = act;
        // The list reference is taken once here; getCount, getItem, getView and the click listener
        // all read this one reference.
        items = ListeningModeRegmActivity.getRegmController().getSurroundModeList();
    }

    @Override
    final public int getCount() {
        return items.size();
    }

    @Override
    final public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    final public long getItemId(int position) {
        // Position doubles as the id, so an id stays tied to a mode only while the list order is
        // unchanged.
        return position;
    }

    @Override
    final public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are; the label, the three markers and the row's own
        // visibility are set on every call, so none of these carries over from a row's previous
        // position.
        if (view == null) {
            view = this.act.getLayoutInflater().inflate(R.layout.layout_listening_mode_other_cell, null);
        }

        TextView name = ((TextView) view.findViewById(R.id.TextViewLmOtherName));
        String label = ((SurroundMode) this.items.get(position)).label;
        name.setText(label);

        (view.findViewById(R.id.TextViewCurrentListeningMode)).setVisibility(View.INVISIBLE);
        (view.findViewById(R.id.ImageViewListeningModeSelected)).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.ImageViewCurrentMark).setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        return view;
    }

}
