package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.custom.OnImageLoadListener;
import jp.selvedex.avsoft.android.icontrolav.custom.UrlImageView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlItemInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Adapter for the input control list. Rows come from the receiver's list status. In paging mode
 * they come from owner.pagingInfo plus a row for each page-change cell. items remembers which view
 * was last bound at each position.
 */
final class InputControlListAdapter extends BaseAdapter {

    final ArrayList items = new ArrayList();
    private final OnImageLoadListener imageCallback = new BitmapLoadListener(this);

    final InputControlListView owner;

    private InputControlListAdapter(InputControlListView inputcontrollistview) {
        owner = inputcontrollistview;
    }

    InputControlListAdapter(InputControlListView inputcontrollistview, byte marker) {
        this(inputcontrollistview);
    }

    /**
     * Keeps at most one ListRow per position and per view. A row matching either the position or
     * the recycled view is dropped, then the new pair is added.
     */
    private void replaceEntry(int i, View view)
    {
        int j = items.size();
        for(int k = 0; k < j; k++)
        {
            // Walks from the end so that removals never shift indices still to be visited. For a
            // size of 3, it visits 2, 1, then 0.
            int l = -1 + (j - k);
            ListRow listrow = (ListRow)items.get(l);
            if(listrow.position == i || listrow.view == view)
                items.remove(l);
        }

        items.add(new ListRow(owner, i, view));
    }

    static void clearRows(InputControlListAdapter adapter)
    {
        adapter.items.clear();
    }

    @Override
    public final int getCount()
    {
        // The count is 0 while owner.active is set or before the inflater exists.
        boolean flag = owner.active;
        int i = 0;
        if(!flag && owner.inflater != null)
        {
            if(!owner.getRegistry().isPagingMode())
            {
                i = CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getCount();
            } else
            {
                i = 0;
                if(owner.pagingInfo != null)
                {
                    // Range length plus one row each for the previous-page and next-page cells.
                    // For example, 10 items with both cells gives 12.
                    i = owner.pagingInfo.range.getLength();
                    if(owner.hasPreviousPage())
                        i++;
                    if(InputControlListView.hasNextPage(owner))
                        i++;
                }
            }
        }
        return i;
    }

    @Override
    public final Object getItem(int i)
    {
        // Looks up by list position, not by index in items. Returns null if that position has not
        // been bound yet.
        for(int j = 0; j < items.size(); j++)
        {
            ListRow listrow = (ListRow)items.get(j);
            if(i == listrow.position)
                return listrow;
        }

        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        Object obj;
        Object obj1;
        Object obj2;
        Object obj3;
        Object obj4;
        Object obj5;
        Object obj6;
        Object obj7;
        Object obj8;
        Object obj9;
        view1 = view;
        // Inflates only when no recycled view is passed in. Otherwise every sub-view of the
        // recycled cell is rebound below.
        if(view1 == null)
        {
            view1 = owner.inflater.inflate(R.layout.layout_input_control_list_cell, null);
            view1.setVisibility(0);
        }
        obj = view1.findViewById(R.id.LayoutCellListContent);
        obj1 = view1.findViewById(R.id.ViewIndent);
        obj2 = view1.findViewById(R.id.LayoutItemMark);
        obj3 = (UrlImageView)view1.findViewById(R.id.ImageItemMark);
        obj4 = (TextView)view1.findViewById(R.id.ItemTitle);
        obj5 = view1.findViewById(R.id.ImageNextLayer);
        obj6 = view1.findViewById(R.id.LayoutCellPageChange);
        obj7 = view1.findViewById(R.id.ImagePageChangeMark);
        obj8 = view1.findViewById(R.id.ViewCellButton);
        obj9 = view1.findViewById(R.id.ViewInvalidCover);
        ((UrlImageView) (obj3)).reset();
        RowPosition rowposition = owner.rowAt(i);
        // Types 1 and 2 are page-change rows. The type also serves as the drawable level of the
        // page mark.
        if(rowposition.type == 1 || rowposition.type == 2)
        {
            ((View) (obj9)).setVisibility(4);
            ((View) (obj)).setVisibility(4);
            ((View) (obj7)).getBackground().setLevel(rowposition.type);
            ((View) (obj6)).setVisibility(0);
        } else
        {

            InputControl inputcontrol = CommandManager.getInstance().getAvrState().status.inputControl;
            // When a position is past the current item list, the cell is logged and returned
            // without binding any content.
            if(rowposition.position >= inputcontrol.listInfo.items.size())
            {
                Log.e("InputControlViewList", String.format("getView: %s >= %s", new Object[] {
                        Integer.valueOf(rowposition.position), Integer.valueOf(inputcontrol.listInfo.items.size())
                }));
                return view1;
            } else
            {
                InputControlItemInfo inputcontrolitem = inputcontrol.listInfo.items.get(rowposition.position);
                // An itemType outside 0..5 gets no icon. Type 2 uses the art drawable when art is
                // enabled for this layout. Other types index iconResIds.
                int icon = (inputcontrolitem.itemType < 0 || inputcontrolitem.itemType > 5) ? 0 :
                    2 == inputcontrolitem.itemType && InputControlListView.isInputEnabled(owner, owner.layoutId) ? R.drawable.avr13_32k_ip_lm_1658 :
                        owner.iconResIds[inputcontrolitem.itemType];


                String url = null;
                // A URL is fetched only for the art drawable with a non-negative art index.
                if(icon == R.drawable.avr13_32k_ip_lm_1658 && inputcontrolitem.artUrlIndex >= 0)
                    url = CommandManager.getInstance().getAvrState().status.inputControl.getImageUrl(inputcontrolitem.artUrlIndex);



                // a cached thumbnail that is found moves to the front of the cache
                Bitmap bitmap = null;
                if(url != null) {
                    for(int k = 0; k < owner.releasables.size(); k++)  {
                        InputThumbnail ref = (InputThumbnail)owner.releasables.get(k);
                    if(ref.name.equals(url))
                    {
                        bitmap = ref.thumbnail;
                        owner.releasables.remove(k);
                        owner.releasables.add(0, ref);
                        break;
                    }
                }
                }
                // A cache hit is shown at once. On a miss, the fallback icon stays until loadUrl
                // reports through imageCallback.
                if(bitmap != null)
                {
                    ((UrlImageView) (obj3)).setImageBitmap(bitmap);
                } else {
                    Bitmap decodeResource;

                    // An icon of 0 means the cell shows no image.
                    if (icon <= 0) {
                        decodeResource = null;
                    } else {
                        decodeResource = BitmapFactory.decodeResource(owner.context.getResources(), icon);
                    }

                    ((UrlImageView) (obj3)).setImageBitmap(decodeResource);
                    if (url != null) {
                        ((UrlImageView) (obj3)).setCacheName("TMP");
                        ((UrlImageView) (obj3)).setOnImageLoadListener(imageCallback);
                        ((UrlImageView) (obj3)).loadUrl(url);

                    }
                }

                ((View) (obj6)).setVisibility(4);
                ((View) (obj)).setVisibility(0);
                ((View) (obj2)).setVisibility(0);
                ((View) (obj1)).setVisibility(8);
                ((TextView) (obj4)).setText(inputcontrolitem.itemName);
                ((View) (obj5)).setVisibility(1 != inputcontrolitem.itemType ? 4 : 0);
                // A focusInfo of 0x9 shows the invalid cover. Any other value hides it.
                if(0x9 == inputcontrolitem.focusInfo)
                    ((View) (obj9)).setVisibility(0);
                else
                    ((View) (obj9)).setVisibility(4);
            }
        }
        ((View) (obj8)).setOnClickListener(new CellClickListener(this, i, view1));
        // Listeners are rebuilt on every bind because a recycled view would otherwise keep its old
        // position.
        GestureDetector gesturedetector = new GestureDetector(new CellLongPressListener(this, i, view1, ((View) (obj8))));
        ((View) (obj8)).setOnTouchListener(null);
        ((View) (obj8)).setOnTouchListener(new CellTouchListener(this, gesturedetector, view1));
        // The row is recorded only after binding, so items matches what is on screen.
        replaceEntry(i, view1);
        return view1;
    }
}
