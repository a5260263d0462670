/*
 * Pairs a list position with its row view. The scroll listener reads the view's top and height for
 * the first visible row.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class ListRow
{
    final InputControlListView owner;
    public int position;
    public View view;

    public ListRow(InputControlListView owner, int position, View view)
    {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }
}
