/*
 * Result of rowAt: type 0 for an item, 1 for the previous-page row or 2 for the next-page row,
 * plus its item index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class RowPosition
{
    final InputControlListView owner;
    public int position;
    public int type;

    public RowPosition(InputControlListView owner, int type, int position)
    {
        this.owner = owner;
        this.type = type;
        this.position = position;
    }
}
