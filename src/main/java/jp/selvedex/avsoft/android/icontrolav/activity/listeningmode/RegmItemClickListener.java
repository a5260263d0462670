/*
 * Handles a tap on a row of the REGM-ID list by reading the tapped SurroundMode from the adapter's
 * list and handing its value to the activity's shared controller through isValidValue.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SurroundMode;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SurroundModeList;

/********************************************************************************
 * ListView OnItemClickListener for ListeningModeRegmActivity
 ********************************************************************************/
final class RegmItemClickListener implements AdapterView.OnItemClickListener {

    final ListeningModeRegmActivity act;

    RegmItemClickListener(ListeningModeRegmActivity act) {
        this.act = act;
    }

    @Override
    final public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter is cast to RegmListAdapter, and position indexes the same items list that
        // adapter displays, so the tapped row and the mode line up.
        SurroundModeList list = ((RegmListAdapter) adapterView.getAdapter()).items;
        int mode = ((SurroundMode) list.get(position)).value;

        // send command with new value (regm)
        ListeningModeRegmActivity.getRegmController().isValidValue(mode);
    }
}
