/*
 * Item-click handler for the device list that turns a tapped row into a listening mode code and
 * sends it to the AVR controller.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;

final class DeviceItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ListeningModeOnkActivity activity;

    DeviceItemClickListener(ListeningModeOnkActivity listeningmodeonkactivity)
    {
        activity = listeningmodeonkactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Row i indexes the same static list that DeviceListAdapter draws, so row i matches entry
        // i only if that list has not changed since the rows were drawn.
        String s = ((ListeningModeInfo)ListeningModeOnkActivity.getEnabledModes().get(i)).getCode();
        ListeningModeOnkActivity.getAvrController().setListeningMode(s);
    }
}
