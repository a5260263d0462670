/*
 * Runs after scrolling settles and first clears scrollPending. Outside paging mode, if the list
 * has more lines than one block, it requests the block holding the first visible row as a
 * one-based number. In paging mode it works out the visible item span, leaving out the paging
 * rows, and passes it one-based to applyRange.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class SelectionUpdateTask implements Runnable
{
    final InputControlListView owner;

    SelectionUpdateTask(InputControlListView parent)
    {
        owner = parent;
    }

    @Override
    public final void run()
    {
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        owner.scrollPending = false;
        if (!owner.getRegistry().isPagingMode()) {
            int listLength = listInfo.getLineInfo().getLast();
            int pageSize = listInfo.getCount();
            if (listLength > pageSize) {
                InputControlListView.remainingItems();
                int firstItem = owner.listView.getFirstVisiblePosition();
                owner.requestPageAt(1 + firstItem);
            }
        } else {
            int first = owner.listView.getFirstVisiblePosition();
            int last = owner.listView.getLastVisiblePosition();
            int count = 1 + (last - first);
            RowPosition rowpos = owner.rowAt(first);
            int start;
            switch (rowpos.type) {
                // A visible previous-page row starts the span at the page's first item and is left
                // out of the count.
                case 1:
                    start = owner.pagingInfo.range.getLocation();
                    count--;
                    break;
                // If the top visible row is already the next-page row, only the page's last item
                // counts.
                case 2:
                    start = owner.pagingInfo.range.getLocation() + (owner.pagingInfo.range.getLength() - 1);
                    count = 1;
                    break;
                default:
                    start = rowpos.position;
                    break;
            }
            // A visible next-page row at the bottom is also left out.
            if (2 == owner.rowAt(last).type) {
                count--;
            }
            // Example: location 16, length 8, with rows 0 to 9 visible. Count 10 loses the
            // previous-page row and the next-page row, so applyRange receives start 17 and count
            // 8.
            start++;
            owner.applyRange(start, count);
        }
    }
}
