/*
 * Row source for list type 0. refresh copies from the table's optimumModes the entries flagged as
 * usable for the connected model set. bindView draws a row's label, category icons and selection
 * mark. getItemType turns a tapped row into a mode code. Selection is worked out on each call
 * against the AVR state's current listeningMode. items stays empty until refresh and is emptied
 * again by release and onClose.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.OptimumMode;
import jp.selvedex.avsoft.android.icontrolav.common.OptionList;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class OptimumAdapter
extends ListeningModeSource
{
    private final ArrayList items;
    
    public OptimumAdapter()
    {
        super(0);
        items = new ArrayList();
    }
    
    private static boolean isSelected(OptimumMode optimummode)
    {
        // A row counts as selected when its matches() accepts the cached AVR listeningMode.
        // bindView and getSelectedIndex both use this test.
        return optimummode.matches(CommandManager.getInstance().getAvrState().status.listeningMode);
    }
    
    @Override
    public final Object getItem(int i)
    {
        Object obj = null;
        // Positions past the end give null, but a negative i still throws from ArrayList.get.
        if (i < items.size())
            obj = ((OptimumMode)items.get(i)).label;
        
        return obj;
    }
    
    @Override
    public final void refresh()
    {
        OptionList optionlist = CommandManager.getInstance().getListeningModeTable().optimumModes;
        // Clearing first makes a repeated refresh rebuild the list instead of appending to it. An
        // empty optimumModes leaves no rows.
        items.clear();
        int i = 0;
        while (i < optionlist.size()) 
        {
            OptimumMode optimummode = (OptimumMode)optionlist.get(i);
            boolean flag1;
            // Which availability flag applies depends on the connected model set
            if (CommandManager.getInstance().getAvrState().info.primarySet)
                flag1 = optimummode.onOptimumSurround;
            else
                flag1 = optimummode.onNotOptimumSurround;
            
            // Kept entries stay in table order. For example, if only table entries 0 and 2 pass
            // the check, they become rows 0 and 1.
            if (flag1)
                items.add(((OptimumMode)optionlist.get(i)));
            
            i++;
        }
    }
    
    @Override
    public final void bindView(int i, View view)
    {
        ImageView imageview = (ImageView)view.findViewById(R.id.ImageViewListeningModeSelected);
        TextView textview = (TextView)view.findViewById(R.id.TextViewLmOptimumName);
        ImageView imageview1 = (ImageView)view.findViewById(R.id.LayoutImageSport);
        ImageView imageview2 = (ImageView)view.findViewById(R.id.LayoutImageTv);
        ImageView imageview3 = (ImageView)view.findViewById(R.id.LayoutImageGame);
        ImageView imageview4 = (ImageView)view.findViewById(R.id.LayoutImageMusic);
        ImageView imageview5 = (ImageView)view.findViewById(R.id.LayoutImageMovie);
        // The selection mark goes INVISIBLE so it keeps its space, while category icons go GONE.
        if (i < items.size())
        {
            OptimumMode optimummode = (OptimumMode)items.get(i);
            int j;
            if (isSelected(optimummode))
                j = View.VISIBLE;
            else
                j = View.INVISIBLE;
            
            imageview.setVisibility(j);
            textview.setText(optimummode.label);
            int k;
            // Each category flag controls one icon. A mode flagged only sport and music shows
            // those two icons, and the other three collapse with GONE.
            if (optimummode.flags.sport)
                k = View.VISIBLE;
            else
                k = View.GONE;
            
            imageview1.setVisibility(k);
            int l;
            if (optimummode.flags.tv)
                l = View.VISIBLE;
            else
                l = View.GONE;
            
            imageview2.setVisibility(l);
            int i1;
            if (optimummode.flags.game)
                i1 = View.VISIBLE;
            else
                i1 = View.GONE;
            
            imageview3.setVisibility(i1);
            int j1;
            if (optimummode.flags.music)
                j1 = View.VISIBLE;
            else
                j1 = View.GONE;
            
            imageview4.setVisibility(j1);
            int k1;
            if (optimummode.flags.movie)
                k1 = View.VISIBLE;
            else
                k1 = View.GONE;
            
            imageview5.setVisibility(k1);
            return;
        }
        // Positions past the end get a blank row with no label, no mark and no icons, so a
        // recycled view shows nothing left over.
        imageview.setVisibility(View.INVISIBLE);
        textview.setText("");
        imageview1.setVisibility(View.GONE);
        imageview2.setVisibility(View.GONE);
        imageview3.setVisibility(View.GONE);
        imageview4.setVisibility(View.GONE);
        imageview5.setVisibility(View.GONE);
    }
    
    @Override
    public final int getItemType(int i)
    {
        int j;
        // Positions past the end return -1, which ItemClickListener treats as no selection.
        if (i >= items.size())
        {
            j = -1;
        } else
        {
            OptimumMode optimummode = (OptimumMode)items.get(i);
            int k = optimummode.paramLm;
            // This is a side effect of the lookup. When the session is connected and paramLm is 0
            // or more, paramLm is written into the cached AVR listeningMode, so later isSelected
            // tests already see the new mode.
            if (ListeningModeActivity.getSession().isConnected() && k >= 0)
                CommandManager.getInstance().getAvrState().status.listeningMode = k;
            // The returned code is what ItemClickListener passes to selectListeningMode. It is a
            // separate field from paramLm.
            j = optimummode.code;
        }
        return j;
    }
    
    @Override
    public final void release()
    {
        items.clear();
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }
    
    @Override
    public final int getSelectedIndex()
    {
        // The scan returns the first matching row, so if several rows match only the lowest index
        // is reported. -1 means no row matches.
        for (int i = 0; i < items.size(); i++)
            if (isSelected((OptimumMode)items.get(i)))
                return i;
        
        return -1;
    }
    
    @Override
    public final void onClose()
    {
        items.clear();
        super.onClose();
    }
}
