/*
 * Marks a long press on a content row so that ContentClickListener ignores the click that follows
 * it; it never consumes the press itself.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbContent;

final class ContentLongClickListener
    implements AdapterView.OnItemLongClickListener
{

    ContentLongClickListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        i -= owner.listView.getHeaderViewsCount();
        if(i >= 0)
        {
            i = owner.adapter.toContentIndex(i);
            NetUsbContent netusbcontent = owner.presenter.getContent(i);
            if(netusbcontent != null)
                owner.ignoreClick = true;
        }
        // Returning false leaves the press unconsumed, so the list can still deliver a click
        // afterwards, which ignoreClick then suppresses.
        return false;
    }

    final NetUsbListScreen owner;
}
