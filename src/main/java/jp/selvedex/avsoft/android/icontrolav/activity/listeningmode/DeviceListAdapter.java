/*
 * ListView adapter over the static ListeningModeOnkActivity.getEnabledModes() list. The count, the
 * items and the row text are read from that list on every call, and nothing is copied or cached
 * here, so the rows follow the list as it stands when they are drawn. The activity is used only
 * for its layout inflater.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Lists the entries of ListeningModeOnkActivity.getEnabledModes(), reusing the other cell layout.
 */
final class DeviceListAdapter extends BaseAdapter
{

    final ListeningModeOnkActivity activity;

    @Override
    public final int getCount()
    {
        return ListeningModeOnkActivity.getEnabledModes().size();
    }

    @Override
    public final Object getItem(int i)
    {
        return ListeningModeOnkActivity.getEnabledModes().get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // Row ids are plain positions, so an id names a different mode once the list changes.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // Only a missing convertView is inflated; a recycled view is rebound in place.
        if(view == null)
            view = activity.getLayoutInflater().inflate(R.layout.layout_listening_mode_other_cell, null);
        ((TextView)view.findViewById(R.id.TextViewLmOtherName)).setText(((ListeningModeInfo)ListeningModeOnkActivity.getEnabledModes().get(i)).getName());
        // The shared cell layout carries selection and current-mode markers, and these three are
        // hidden on every bind because this list shows names only.
        view.findViewById(R.id.TextViewCurrentListeningMode).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.ImageViewListeningModeSelected).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.ImageViewCurrentMark).setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    DeviceListAdapter(ListeningModeOnkActivity listeningmodeonkactivity)
    {
        super();
        activity = listeningmodeonkactivity;
    }
}
