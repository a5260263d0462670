/*
 * Binds the receiver's input-control list to list cells. getCount and getView read item data from
 * the shared command manager state, and in paging mode they add rows for moving to the previous or
 * next page. Each bound cell gets fresh click, long-press and touch listeners tied to its
 * position, and items records which view currently holds which position. Item icons come from
 * drawable resources or, for items with artwork, from a URL: the owner's thumbnail cache is
 * searched first, and on a miss the image loads asynchronously and the result is cached.
 */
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

final class InputControlListAdapter extends BaseAdapter {

    /**
     * ListRow records pairing each shown position with its cell view; replaceEntry keeps at most
     * one per position and one per view.
     */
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
     * Walks from the end so that a removal never shifts an index not yet visited. A row is dropped
     * if it has the same position or the same (recycled) view, and the new pairing is then
     * appended.
     */
    private void replaceEntry(int i, View view)
    {
        int j = items.size();
        for(int k = 0; k < j; k++)
        {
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
        // Zero rows are reported while the owner is active or has no inflater yet.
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
                    // Page-change rows are counted on top of the page range: a range of 20 items
                    // with both a previous and a next page gives 22.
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
        // Linear search over the bound rows; a position with no bound cell returns null.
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
        View cell;
        View content;
        View indent;
        View itemMarkLayout;
        UrlImageView itemMark;
        TextView title;
        View nextLayerMark;
        View pageChange;
        View pageChangeMark;
        View cellButton;
        View invalidCover;
        cell = view;
        if(cell == null)
        {
            cell = owner.inflater.inflate(R.layout.layout_input_control_list_cell, null);
            cell.setVisibility(View.VISIBLE);
        }
        content = cell.findViewById(R.id.LayoutCellListContent);
        indent = cell.findViewById(R.id.ViewIndent);
        itemMarkLayout = cell.findViewById(R.id.LayoutItemMark);
        itemMark = (UrlImageView)cell.findViewById(R.id.ImageItemMark);
        title = (TextView)cell.findViewById(R.id.ItemTitle);
        nextLayerMark = cell.findViewById(R.id.ImageNextLayer);
        pageChange = cell.findViewById(R.id.LayoutCellPageChange);
        pageChangeMark = cell.findViewById(R.id.ImagePageChangeMark);
        cellButton = cell.findViewById(R.id.ViewCellButton);
        invalidCover = cell.findViewById(R.id.ViewInvalidCover);
        // A recycled cell may still show an earlier item's image, so the mark is cleared before
        // rebinding.
        itemMark.reset();
        RowPosition rowposition = owner.rowAt(i);
        // Row types 1 and 2 are page-change rows; the type also selects the drawable level of the
        // page-change mark.
        if(rowposition.type == 1 || rowposition.type == 2)
        {
            invalidCover.setVisibility(View.INVISIBLE);
            content.setVisibility(View.INVISIBLE);
            pageChangeMark.getBackground().setLevel(rowposition.type);
            pageChange.setVisibility(View.VISIBLE);
        } else
        {

            InputControl inputcontrol = CommandManager.getInstance().getAvrState().status.inputControl;
            // The position can be past the end of the current item list when the state has changed
            // since getCount; the cell is returned without listeners in that case.
            if(rowposition.position >= inputcontrol.listInfo.items.size())
            {
                Log.e("InputControlViewList", String.format("getView: %s >= %s", new Object[] {
                        Integer.valueOf(rowposition.position), Integer.valueOf(inputcontrol.listInfo.items.size())
                }));
                return cell;
            } else
            {
                InputControlItemInfo inputcontrolitem = inputcontrol.listInfo.items.get(rowposition.position);
                // An itemType outside 0..5 gets no icon (0). Type 2 uses the artwork drawable when
                // input is enabled for this layout; every other type is looked up in iconResIds.
                int icon = (inputcontrolitem.itemType < 0 || inputcontrolitem.itemType > 5) ? 0 :
                    2 == inputcontrolitem.itemType && InputControlListView.isInputEnabled(owner, owner.layoutId) ? R.drawable.avr13_32k_ip_lm_1658 :
                        owner.iconResIds[inputcontrolitem.itemType];


                String url = null;
                // A URL is fetched only for the artwork icon and a non-negative art index;
                // otherwise only the resource image is shown.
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
                if(bitmap != null)
                {
                    itemMark.setImageBitmap(bitmap);
                } else {
                    Bitmap decodeResource;

                    // An icon of 0 decodes nothing, so the mark is cleared.
                    if (icon <= 0) {
                        decodeResource = null;
                    } else {
                        decodeResource = BitmapFactory.decodeResource(owner.context.getResources(), icon);
                    }

                    itemMark.setImageBitmap(decodeResource);
                    // The resource image stays as a placeholder until the load completes;
                    // imageCallback then stores the bitmap, so the next bind of the same URL takes
                    // the cached one.
                    if (url != null) {
                        itemMark.setCacheName("TMP");
                        itemMark.setOnImageLoadListener(imageCallback);
                        itemMark.loadUrl(url);

                    }
                }

                pageChange.setVisibility(View.INVISIBLE);
                content.setVisibility(View.VISIBLE);
                itemMarkLayout.setVisibility(View.VISIBLE);
                indent.setVisibility(View.GONE);
                title.setText(inputcontrolitem.itemName);
                // Only itemType 1 shows the next-layer mark.
                nextLayerMark.setVisibility(1 != inputcontrolitem.itemType ? View.INVISIBLE : View.VISIBLE);
                if(0x9 == inputcontrolitem.focusInfo)
                    invalidCover.setVisibility(View.VISIBLE);
                else
                    invalidCover.setVisibility(View.INVISIBLE);
            }
        }
        // Listeners are rebuilt on every bind so that they carry this call's position and cell
        // rather than those of a recycled view.
        cellButton.setOnClickListener(new CellClickListener(this, i, cell));
        GestureDetector gesturedetector = new GestureDetector(new CellLongPressListener(this, i, cell, cellButton));
        cellButton.setOnTouchListener(null);
        cellButton.setOnTouchListener(new CellTouchListener(this, gesturedetector, cell));
        // Recorded last, after the cell is fully bound, so getItem finds it by position.
        replaceEntry(i, cell);
        return cell;
    }
}
