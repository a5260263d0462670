/*
 * Clears NetUsbListScreen.ignoreClick on every scroll callback, so a long press followed by a
 * scroll does not make the next real tap get dropped.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.widget.AbsListView;

final class ListScrollListener
    implements AbsListView.OnScrollListener
{

    ListScrollListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        owner.ignoreClick = false;
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }

    final NetUsbListScreen owner;
}
