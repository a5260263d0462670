/*
 * Row-click handler for the ListeningModeActivity list. It asks the current source for the tapped
 * row's mode code and selects that mode when the code is usable.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ListeningModeActivity activity;

    ItemClickListener(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The value stays -1 when there is no source or the source returns -1 for a row past its
        // end. Negative codes never reach selectListeningMode. getItemType can also update the
        // cached AVR listening mode before it returns.
        int j = -1;
        if(activity.source != null)
            j = activity.source.getItemType(i);
        if(j >= 0)
            ListeningModeActivity.selectListeningMode(j);
    }
}
