/*
 * Forwards a tap on one list cell to the list view's item handler, with the position and cell view
 * captured when the cell was bound.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class CellClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Taps are ignored while a drag is in progress, so the end of a drag does not also select
        // an item.
        if(!owner.owner.dragActive)
            InputControlListView.onItemClicked(owner.owner, position, view1);
    }

    final InputControlListAdapter owner;
    private final int position;
    private final View view1;

    CellClickListener(InputControlListAdapter inputcontrollistadapter, int i, View view)
    {
        owner = inputcontrollistadapter;
        position = i;
        view1 = view;
    }
}
