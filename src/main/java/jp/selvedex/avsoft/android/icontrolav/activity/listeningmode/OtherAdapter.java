/*
 * Row source for list type 2. refresh copies the table's orderModes groups, leaving out THX ones
 * when THX is unsupported. bindView draws each group's label and selection mark, plus the current
 * mode name for a selected group that holds several modes. getItemType returns the group code and
 * may step the cached mode within the group. Selection is decided on each call by checking whether
 * the group's mode set holds the cached listeningMode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.GroupEntry;
import jp.selvedex.avsoft.android.icontrolav.common.OptionList;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class OtherAdapter
extends ListeningModeSource
{
    private final ArrayList items;
    
    public OtherAdapter()
    {
        super(2);
        items = new ArrayList();
    }
    
    private static boolean isSelected(GroupEntry groupentry)
    {
        // The entry is resolved to its full group in the listening mode table. The group is
        // selected when it contains the current listeningMode code.
        return CommandManager.getInstance().getListeningModeTable().groupOf(groupentry).hasCode(CommandManager.getInstance().getAvrState().status.listeningMode);
    }
    
    @Override
    public final Object getItem(int i)
    {
        // Positions past the end give null, but a negative i still throws from ArrayList.get.
        Object label = null;
        if (i < items.size())
            label = ((GroupEntry)items.get(i)).label;
        
        return label;
    }
    
    @Override
    public final void refresh()
    {
        OptionList optionlist = CommandManager.getInstance().getListeningModeTable().orderModes;
        // Clearing first makes a repeated refresh rebuild the list instead of appending. Without
        // THX support, a table of groups a, thx, b gives rows a, b.
        items.clear();
        int i = 0;
        while (i < optionlist.size()) 
        {
            GroupEntry groupentry = (GroupEntry)optionlist.get(i);
            // THX groups are only listed when the receiver supports THX
            if (!("thx".equals(groupentry.group) && !CommandManager.getInstance().getAvrState().info.thxSupported))
                items.add(groupentry);
            i++;
        }
    }
    
    @Override
    public final void bindView(int i, View view)
    {
        View thickCell = view.findViewById(R.id.ViewThickCell);
        View thinCell = view.findViewById(R.id.ViewThinCell);
        ImageView imageview = (ImageView)view.findViewById(R.id.ImageViewListeningModeSelected);
        TextView textview = (TextView)view.findViewById(R.id.TextViewLmOtherName);
        TextView textview1 = (TextView)view.findViewById(R.id.TextViewCurrentListeningMode);
        ImageView imageview1 = (ImageView)view.findViewById(R.id.ImageViewCurrentMark);
        // The spacer style depends on the size of the whole list, so every row shares it. Five
        // groups give thin cells everywhere; four or fewer give thick ones.
        if (items.size() > 4)
        {
            thickCell.setVisibility(View.GONE);
            thinCell.setVisibility(View.VISIBLE);
        } else
        {
            thickCell.setVisibility(View.VISIBLE);
            thinCell.setVisibility(View.GONE);
        }
        if (i < items.size())
        {
            GroupEntry groupentry = (GroupEntry)items.get(i);
            boolean selected = isSelected(groupentry);
            int j;
            if (selected)
                j = View.VISIBLE;
            else
                j = View.INVISIBLE;
            
            imageview.setVisibility(j);
            textview.setText(groupentry.label);
            if (selected)
            {
                // Groups with several modes also show which mode is active
                if (CommandManager.getInstance().getListeningModeTable().groupOf(groupentry).size() > 1)
                {
                    // The display name is built from the current mode, its sub mode, the model
                    // type and the limit2ch and extVsx flags.
                    int listeningMode = CommandManager.getInstance().getAvrState().status.listeningMode;
                    int subMode = CommandManager.getInstance().getAvrState().status.listeningModeStatus.subMode;
                    byte modelType = CommandManager.getInstance().getAvrState().status.modelType;
                    boolean limit2ch = CommandManager.getInstance().getAvrState().info.limit2ch;
                    boolean extVsx = CommandManager.getInstance().getAvrState().info.extVsx;
                    CommandManager commandmanager = CommandManager.getInstance();
                    textview1.setText(commandmanager.getListeningModeTable().displayName(listeningMode, subMode, modelType, limit2ch, extVsx));
                    textview1.setVisibility(View.VISIBLE);
                    imageview1.setVisibility(View.VISIBLE);
                    return;
                } else
                {
                    // INVISIBLE keeps the space of the current-mode line, so these rows stay the
                    // same height as rows that show it.
                    textview1.setVisibility(View.INVISIBLE);
                    imageview1.setVisibility(View.INVISIBLE);
                    return;
                }
            } else
            {
                textview1.setVisibility(View.INVISIBLE);
                imageview1.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // Positions past the end get a blank cell with all marks hidden. The thick or thin choice
        // above still applies to it.
        imageview.setVisibility(View.INVISIBLE);
        textview.setText("");
        textview1.setVisibility(View.INVISIBLE);
        imageview1.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public final int getItemType(int i)
    {
        int j;
        if (i >= items.size())
        {
            j = -1;
        } else
        {
            GroupEntry groupentry = (GroupEntry)items.get(i);
            // When the session is connected, the cached listeningMode is replaced by the value
            // nextParamInGroup returns for this group and the current mode. A negative result
            // leaves the cache unchanged, and the group code is returned either way.
            if (ListeningModeActivity.getSession().isConnected())
            {
                int k = CommandManager.getInstance().getAvrState().status.listeningMode;
                int l = CommandManager.getInstance().getListeningModeTable().nextParamInGroup(groupentry, k);
                if (l >= 0)
                    CommandManager.getInstance().getAvrState().status.listeningMode = l;
            }
            j = groupentry.code;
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
        // The first selected group wins, and -1 means no group holds the current mode.
        for (int i = 0; i < items.size(); i++)
            if (isSelected((GroupEntry)items.get(i)))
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
