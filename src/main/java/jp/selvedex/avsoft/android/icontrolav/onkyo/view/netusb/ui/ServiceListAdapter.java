/*
 * Feeds the NetTopPage list with one row per entry of a NetworkServiceList, showing each service's
 * name and icon. Positions index the list directly and also serve as item ids.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.NetworkServiceList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ServiceListAdapter extends BaseAdapter
{

    public ServiceListAdapter(NetTopPage owner, Context context, NetworkServiceList list)
    {
        super();
        this.owner = owner;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        networkServiceList = list;
    }
    
    public final int getCount()
    {
        // The count is read from the list on every call rather than stored.
        return networkServiceList.size();
    }

    public final Object getItem(int index)
    {
        return networkServiceList.get(index);
    }

    public final long getItemId(int index)
    {
        return (long)index;
    }

    public final View getView(int index, View view, ViewGroup viewgroup)
    {
        NetworkServiceInfo networkServiceInfo = networkServiceList.get(index);
        android.view.View v = view;
        // A recycled row is reused as it is, and only a null convertView inflates a new cell; both
        // paths set the title and icon, so no stale data remains.
        if(view == null)
            v = inflater.inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_netusb_service_cell, null);
        TextView textView = (TextView)v.findViewById(R.id.title_label);
        textView.setText(networkServiceInfo.getName());
        ImageView imageView = (ImageView)v.findViewById(R.id.content_icon);
        imageView.setImageDrawable(networkServiceInfo.getIcon());
        return v;
    }

    final NetTopPage owner;
    private LayoutInflater inflater;
    private NetworkServiceList networkServiceList;
}
