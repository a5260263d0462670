/*
 * Handles a tap on a NetUsbListScreen row by mapping it to a content index and asking the shared
 * NetUsbList to select that item. For list-type navigation it first sets refreshPending and
 * disables the screen, then schedules ContentDelayTask on timer id 0.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbContent;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;

final class ContentClickListener
    implements AdapterView.OnItemClickListener
{

    ContentClickListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Positions include the header views, so a negative result means a header was tapped and
        // the tap is ignored.
        i -= owner.listView.getHeaderViewsCount();
        if(i >= 0)
        {
            i = owner.adapter.toContentIndex(i);
            NetUsbContent netusbcontent = owner.presenter.getContent(i);
            if(netusbcontent != null && netusbcontent.isSelectable() && !owner.ignoreClick)
            {
                // only list navigation locks the view and shows the indicator after a delay
                if(owner.presenter.getUiType() != NetUsbList.UiType.LIST || owner.netUsbList.getServiceId() == NetworkServiceId.FAVORITE && owner.netUsbList.getContentList().getId() == 1)
                {
                    owner.netUsbList.selectItem(i);
                } else
                {
                    owner.refreshPending = true;
                    owner.getView().setEnabled(false);
                    owner.netUsbList.selectItem(i);
                    owner.delayedRunner.schedule(0, 3000, new ContentDelayTask(this));
                }
            }
            // The ignore flag covers one tap only, so it is cleared whether or not the item was
            // selected.
            owner.ignoreClick = false;
        }
    }

    final NetUsbListScreen owner;
}
