/*
 * After layout, scrolls the list so the title header at position 1 sits one density unit (1dp in
 * pixels) from the top, leaving the search cell hidden above.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutCallback;

final class ProgressReadyCallback
    implements LayoutCallback
{

    ProgressReadyCallback(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final void onLayout()
    {
        owner.listView.setSelectionFromTop(1, (int)owner.getContext().getResources().getDisplayMetrics().density);
    }

    final NetUsbListScreen owner;
}
