/*
 * ListView adapter that draws whichever ListeningModeSource the activity currently holds in its
 * source field. Every call reads that field again and nothing is cached here, so swapping the
 * source switches the list between the optimum, direct and other cell layouts.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Delegates to activity.source and behaves as an empty list while it is null.
 */
public final class ListeningModeAdapter
    extends BaseAdapter
{

    final ListeningModeActivity activity;

    public ListeningModeAdapter(ListeningModeActivity listeningmodeactivity)
    {
        super();
        activity = listeningmodeactivity;
    }

    @Override
    public final int getCount()
    {
        int i;
        if(activity.source == null)
            i = 0;
        else
            i = activity.source.getCount();
        return i;
    }

    @Override
    public final Object getItem(int i)
    {
        Object obj;
        if(activity.source == null)
            obj = null;
        else
            obj = activity.source.getItem(i);
        return obj;
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if(activity.source != null)
        {
            // The source type picks the layout: 0 is optimum, 1 is direct and 2 is other. This
            // matches OptimumAdapter's super(0) and OtherAdapter's super(2).
            int j = activity.source.type;
            // The view's tag holds the list type it was inflated for
            int k;
            // A missing convertView gets -1, which matches no type, so it always causes an
            // inflate. If the source changes from type 0 to type 2, each recycled optimum cell is
            // replaced instead of being bound against ids it lacks.
            if(view == null)
                k = -1;
            else
                k = ((Integer)view.getTag()).intValue();
            if(k != j)
            {
                // The type must be 0, 1 or 2; any other value inflates nothing and leaves view as
                // it was passed in.
                switch(j)
                {
                case 0:
                    view = activity.getLayoutInflater().inflate(R.layout.layout_listening_mode_optimum_cell, null);
                    break;

                case 1:
                    view = activity.getLayoutInflater().inflate(R.layout.layout_listening_mode_direct_cell, null);
                    break;

                case 2:
                    view = activity.getLayoutInflater().inflate(R.layout.layout_listening_mode_other_cell, null);
                    break;
                }
                view.setVisibility(View.VISIBLE);
                // Only freshly inflated views reach this point. Views reused under a matching tag
                // skip both the inflate and this setup.
                view.setTag(Integer.valueOf(j));
            }
            // Binding runs for new and recycled views alike, so the source must set every piece of
            // per-row content itself.
            activity.source.bindView(i, view);
        }
        return view;
    }
}
