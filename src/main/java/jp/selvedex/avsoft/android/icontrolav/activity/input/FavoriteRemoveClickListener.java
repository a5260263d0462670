/*
 * Handles a tap on the remove-favorite button. It passes the stored item index plus one to the
 * registry's removeFavorite, reports enabled false to the page listener, then calls onSave to end
 * the drag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class FavoriteRemoveClickListener
    implements View.OnClickListener
{
    final InputControlListView owner;
    private final int position;

    FavoriteRemoveClickListener(InputControlListView parent, int pos)
    {
        owner = parent;
        position = pos;
    }

    @Override
    public final void onClick(View view)
    {
        owner.getRegistry().removeFavorite(1 + position);
        owner.pageListener.onEnabledChanged(false);
        owner.onSave();
    }
}
